/*
 * Builds the home screen from three parts: two horizontal lists drawn from the stored categories,
 * a native ad placed into a container in the layout, and two headings that switch the host
 * activity to the category or explore screen. onCreateView requests a fresh native ad, wires the
 * heading clicks and fills both lists. When the listener reports the current ad loaded while a
 * view exists, inflateAd builds the ad view from the ad's text and media and registers it for
 * clicks. A swipe-to-refresh reshuffles and rebuilds both lists. The host must be a MainActivity,
 * because the headings call its methods.
 */
package com.nornetro.nav_virat.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.nornetro.nav_virat.R;
import com.nornetro.nav_virat.activities.MainActivity;
import com.nornetro.nav_virat.adapters.HomeAdapter;
import com.nornetro.nav_virat.databinding.FragmentHomeBinding;
import com.nornetro.nav_virat.models.CustomCategoriesModel;
import com.nornetro.nav_virat.utils.PrefHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {

    // Objects
    private static HomeFragment instance;
    private FragmentHomeBinding binding;
    private MainActivity mainParent;

    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private NativeAd nativeAd;
    /**
     * Root of the current binding, set in onCreateView. inflateAd uses it to find the ad and
     * ad-choices containers.
     */
    private View view;

    // Native ad listener
    NativeAdListener nativeAdListener = new NativeAdListener() {
        @Override
        public void onMediaDownloaded(Ad ad) {
            // Native ad finished downloading all assets
            Log.e("tag", "Native ad finished downloading all assets.");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Native ad failed to load
            Log.e("tag", "Native ad failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Only the ad of the view shown now is inflated: an ad whose view has gone since it was
            // requested is dropped.
            if (ad == nativeAd && getView() != null) {
                inflateAd(nativeAd);
            }
            // Native ad is loaded and ready to be displayed
            Log.d("tag", "Native ad is loaded and ready to be displayed!");
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Native ad clicked
            Log.d("tag", "Native ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Native ad impression
            Log.d("tag", "Native ad impression logged!");
        }
    };

    // Constructor, public so that the fragment manager can recreate the fragment
    public HomeFragment() {
    }

    /**
     * One shared instance is handed out, so nativeAd carries over to the next onCreateView, where
     * initializeAds destroys it before requesting another.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater);
        // The cast throws ClassCastException if the host activity is not a MainActivity; onClick
        // depends on this reference.
        mainParent = (MainActivity) getActivity();

        initializeAds();
        initializeClickListeners();
        initializeCategoriesAdapter();
        swipeRefreshListener();

        view = binding.getRoot();

        return binding.getRoot();
    }

    private void initializeAds() {

        AudienceNetworkAds.initialize(requireContext());

        // The ad of an earlier view is released before this view's ad is made.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(requireContext(), "YOUR_NATIVE_PLACEMENT_ID");

        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void initializeClickListeners() {
        binding.tvCategoryHeading.setOnClickListener(this);
        binding.tvVideosHeading.setOnClickListener(this);
    }

    private void inflateAd(NativeAd nativeAd) {

        // Detaches the ad from any views registered earlier before new ones are built, since
        // registerViewForInteraction at the end ties it to this adView.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = view.findViewById(R.id.native_ad_Container);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        // The ad-choices control is tied to this ad and layout. The container is cleared first, so
        // after each call it holds exactly one control at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(requireContext(), nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button keeps its space when the ad has no call to
        // action and the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action react to clicks. The media and icon views are passed
        // to registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    private void initializeCategoriesAdapter() {
        // With no stored list, both adapters are skipped and the setRefreshing(false) call in
        // initializeVideosAdapter is not reached.
        if (PrefHelper.getInstance().getCategoriesList() != null) {
            List<CustomCategoriesModel> categories = PrefHelper.getInstance().getCategoriesList();
            // Shuffled before being handed to the adapter, so each creation and each refresh shows
            // the categories in a new order.
            Collections.shuffle(categories);
            HomeAdapter homeAdapter = new HomeAdapter(false, requireActivity(), categories);
            binding.rvCategory.setAdapter(homeAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.rvCategory.setLayoutManager(linearLayoutManager);
            // The videos list is built only after the category list, from the stored categories
            // shuffled again before its adapter gets them.
            initializeVideosAdapter();
        }
    }

    private void initializeVideosAdapter() {
        if (PrefHelper.getInstance().getCategoriesList() != null) {
            List<CustomCategoriesModel> categories = PrefHelper.getInstance().getCategoriesList();
            Collections.shuffle(categories);
            // The first argument true is what sets this adapter apart from the category list's
            // adapter, which gets false.
            HomeAdapter homeAdapter = new HomeAdapter(true, requireActivity(), categories);
            binding.rvVideos.setAdapter(homeAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.rvVideos.setLayoutManager(linearLayoutManager);

            // Stop refreshing
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void swipeRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh rebuilds both rows, since initializeCategoriesAdapter ends by calling
                // initializeVideosAdapter; the native ad is not reloaded.
                initializeCategoriesAdapter();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each heading marks its tab as selected in MainActivity and swaps in the shared instance
        // of the matching fragment.
        if (id == R.id.tv_category_heading) {
            mainParent.setCatAsSelect();
            mainParent.replaceFragment(CategoryFragment.getInstance());
        } else if (id == R.id.tv_videos_heading) {
            mainParent.setExploreAsSet();
            mainParent.replaceFragment(ExploreFragment.getInstance());
        }
    }
}

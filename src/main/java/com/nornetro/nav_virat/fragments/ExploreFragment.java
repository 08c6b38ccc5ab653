/*
 * Shows an explore list and puts an Audience Network interstitial ad in front of opening the
 * player for a tapped video. Each onResume keeps an interstitial that is already loaded, or else
 * destroys the old one and requests a new one. A progress bar stays up until the listener reports
 * a load, an error or an impression. A tap stores the video and playlist IDs in fields, then
 * either launches the player at once when no ad is loaded or shows the ad. The dismiss callback
 * then launches the player with the stored IDs, and onDestroy releases the interstitial.
 */
package com.nornetro.nav_virat.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.nornetro.nav_virat.adapters.ExploreAdapter;
import com.nornetro.nav_virat.databinding.FragmentExploreBinding;
import com.nornetro.nav_virat.interfaces.ExploreItemClickCallback;
import com.nornetro.nav_virat.utils.CustomProgressBar;
import com.nornetro.nav_virat.utils.Launcher;

public class ExploreFragment extends Fragment {

    // Objects
    private static ExploreFragment instance;
    private FragmentExploreBinding binding;


    int count = 0;
    // Constructor, public so that the fragment manager can recreate the fragment
    public ExploreFragment() {
    }

    /**
     * Hands out one shared instance, so interstitialAd and the selected IDs persist between the
     * times this fragment is shown.
     */
    public static ExploreFragment getInstance() {
        if (instance == null) {
            instance = new ExploreFragment();
        }
        return instance;
    }


    CustomProgressBar customProgressBar;
    /**
     * Written by the item callback and read by onInterstitialDismissed, so the player opens with
     * the video tapped before the ad was shown.
     */
    private String selectedVideoId;
    private String selectedPlaylistId;
    InterstitialAd interstitialAd;
    private NativeAd nativeAd;

    @Override
    public void onResume() {

        Log.d("EXtag", "++++++RESUME++++++++");

        // An interstitial that is already loaded is kept across resumes. In every other state the
        // ad is destroyed and a new ad is requested, so interstitialAd is non-null after every
        // resume.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // interstitial ad is ready to show
            Log.d("EXtag", "++++++inside IF++++++++");
        } else {
            // interstitial ad is not ready, load a new one
            Log.d("EXtag", "++++++ELSEEE++++++++");
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            interstitialAd = null;
            initializeAds();
        }

        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentExploreBinding.inflate(inflater);

        customProgressBar = new CustomProgressBar(requireContext());

        Log.d("EXtag", "++++++CREATED++++++++");

        initializeAdapter();
        swipeRefreshListener();
        return binding.getRoot();
    }

    private void initializeAds() {

        // The progress bar stays up until onError, onAdLoaded or onLoggingImpression dismisses it.
        customProgressBar.show();

        // The SDK is initialized before each ad is built; this method runs from onResume whenever
        // no loaded ad is kept.
        AudienceNetworkAds.initialize(requireContext());

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(requireContext(), "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Load a new interstitial ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());


    }


    // An interstitial ad listener
    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Log.d("EXtag", "22....onIntrestialDisplayed...." + ad.toString());
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Log.d("EXtag", "44...Interstitial ad dismissed." + ad.toString());
            // Opening the player only after the ad closes means the tap that showed the ad still
            // reaches the player, using the IDs stored by the item callback.
            Launcher.startPlayerActivity(requireActivity(), selectedVideoId, selectedPlaylistId);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            customProgressBar.dismiss();
            // Interstitial ad failed to load
            Log.d("EXtag", adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            customProgressBar.dismiss();
            Log.d("EXtag", "11....onAdLoaded...." + ad.toString());
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d("EXtag", "...AdClicked" + ad.toString());
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Dismissed here as well, since an impression means the ad is already on screen.
            customProgressBar.dismiss();
            Log.d("EXtag", "33....onLogginImpression...." + ad.toString());
        }
    };


    private void initializeAdapter() {
        // Each call, including every pull-to-refresh, makes a new adapter and replaces the old
        // one.
        ExploreAdapter exploreAdapter = new ExploreAdapter(requireActivity(), nativeAd);
        binding.rvExplore.setAdapter(exploreAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.rvExplore.setLayoutManager(linearLayoutManager);

        // Stop refreshing
        binding.swipeRefresh.setRefreshing(false);

        exploreAdapter.callback(new ExploreItemClickCallback() {
            @Override
            public void listener(String videoId, String playListId) {
                selectedVideoId = videoId;
                selectedPlaylistId = playListId;
                // When the ad is loaded, the player launch is deferred to onInterstitialDismissed.
                // Otherwise the tap goes straight to the player with no ad.
                if (!interstitialAd.isAdLoaded()) {
                    Launcher.startPlayerActivity(requireActivity(), selectedVideoId, selectedPlaylistId);
                } else {
                    interstitialAd.show();
                }
            }
        });
    }

    private void swipeRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initializeAdapter();
            }
        });
    }

    @Override
    public void onDestroy() {
        // A fragment restored and replaced before it resumed has no interstitial.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        Log.d("EXtag", "55....Destroyes....");
        super.onDestroy();
    }
}

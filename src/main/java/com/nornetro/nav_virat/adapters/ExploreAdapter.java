/*
 * Builds one row per category in the shared list held by PrefHelper, showing a randomly picked
 * video from that category with its title, thumbnail and play button. Each bind draws a fresh
 * random index into the category's items, fills the row from that item and installs a play-button
 * listener that looks the same item up again and passes its video ID and playlist ID to the
 * ExploreItemClickCallback set through callback(). Row count and item data are read from
 * PrefHelper on each call, so rows follow whatever list it holds. inflateAd renders the
 * constructor's NativeAd into a NativeAdViewHolder.
 */
package com.nornetro.nav_virat.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.nornetro.nav_virat.R;
import com.nornetro.nav_virat.interfaces.ExploreItemClickCallback;
import com.nornetro.nav_virat.models.playLists.Item;
import com.nornetro.nav_virat.utils.CustomProgressBar;
import com.nornetro.nav_virat.utils.PrefHelper;

import java.util.ArrayList;
import java.util.List;

public class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View type returned by getItemViewType for position 0; TYPE is returned for every other
     * position.
     */
    private final static int ADS_TYPE = 2;
    private final static int TYPE = 1;
    /**
     * Captured in onCreateViewHolder and used by Glide when binding.
     */
    Context context;
    InterstitialAd interstitialAd;
    CustomProgressBar customProgressBar;
    Activity activity;
    private LinearLayout adView;
    /**
     * Checked before filling a row; once true, binds skip the title and thumbnail but still
     * replace the play listener.
     */
    boolean isAdapterInitialized = false;
    NativeAd nativeAd;

    public ExploreAdapter(Activity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    /**
     * Must be set through callback() before any play button is tapped.
     */
    private ExploreItemClickCallback itemClickCallback;

    public void callback(ExploreItemClickCallback mCallback){
        itemClickCallback = mCallback;
    }

    /**
     * Gets each random value drawn while the flag is false, one entry per bind, so scrolling back
     * and forth keeps adding entries.
     */
    ArrayList<Double> randArr = new ArrayList<Double>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        context = parent.getContext();

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_list,parent,false);
        return new ExploreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only makes ExploreViewHolders, so this holds for every bind; the
        // check guards the cast.
        if (holder instanceof ExploreViewHolder) {

            ExploreViewHolder viewHolder = (ExploreViewHolder) holder;

            if (position == PrefHelper.getInstance().getCategoriesList().size()) {
                isAdapterInitialized = true;
            }

            // Scaled random value in [0, items.length) whose int part is the item index. With 5
            // items and Math.random() returning 0.73 this is 3.65, so item 3 is shown. A new value
            // is drawn on every bind, so a row rebound after scrolling may show a different video.
            Double randomVal = Math.random() * PrefHelper.getInstance().getCategoriesList().get(position).getItems().length;

            if (!isAdapterInitialized) {
                Item[] mItem = PrefHelper.getInstance().getCategoriesList().get(position).getItems();

                randArr.add(randomVal);

                // If the picked item or its snippet is null, the row's title and thumbnail are not
                // set in this bind.
                if (mItem[randomVal.intValue()] != null) {
                    if (mItem[randomVal.intValue()].getSnippet() != null) {
                        viewHolder.videoName.setText(mItem[randomVal.intValue()].getSnippet().getTitle());
                        if (mItem[randomVal.intValue()].getSnippet().getThumbnails() != null) {
                            // Uses the first thumbnail that has a URL, in the order high, medium,
                            // default.
                            if (mItem[randomVal.intValue()].getSnippet().getThumbnails().getHigh() != null && mItem[randomVal.intValue()].getSnippet().getThumbnails().getHigh().getURL() != null) {
                                Glide.with(context).load(mItem[randomVal.intValue()].getSnippet().getThumbnails().getHigh().getURL()).centerCrop().into(viewHolder.videoThumbnail);
                            } else if (mItem[randomVal.intValue()].getSnippet().getThumbnails().getMedium() != null && mItem[randomVal.intValue()].getSnippet().getThumbnails().getMedium().getURL() != null) {
                                Glide.with(context).load(mItem[randomVal.intValue()].getSnippet().getThumbnails().getMedium().getURL())
                                        .centerCrop().into(viewHolder.videoThumbnail);
                            } else if (mItem[randomVal.intValue()].getSnippet().getThumbnails().getThumbnailsDefault() != null && mItem[randomVal.intValue()].getSnippet().getThumbnails().getThumbnailsDefault().getURL() != null) {
                                Glide.with(context).load(mItem[randomVal.intValue()].getSnippet().getThumbnails().getThumbnailsDefault().getURL()).centerCrop().into(viewHolder.videoThumbnail);
                            }
                        }
                    }
                }
            }

            // Replaced on each bind; the anonymous class captures this bind's position and
            // randomVal.
            viewHolder.playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index drawn for the row's title and thumbnail, so the video shown plays.
                    Log.d("value: ArrSize", String.valueOf(randArr.size()));
                    Log.d("value: ArrSize", String.valueOf(randArr.size()));
                    Log.d("value: randomArrVal", String.valueOf(randomVal.intValue()));
                    // Read from PrefHelper at tap time, so whatever list it then holds is indexed
                    // with the captured position and index.
                    Item mItem = PrefHelper.getInstance().getCategoriesList().get(position).getItems()[randomVal.intValue()];
                    // Item, snippet, resource ID and video ID must all be non-null, otherwise the
                    // tap does nothing; the playlist ID is passed as is, even when null.
                    if (mItem!=null){
                        if (mItem.getSnippet()!=null){
                            if (mItem.getSnippet().getResourceId()!=null){
                                if (mItem.getSnippet().getResourceId().getVideoID()!=null){
                                    itemClickCallback.listener(mItem.getSnippet().getResourceId().getVideoID(), mItem.getSnippet().getPlaylistId());
                                }
                            }
                        }
                    }
                }
            });
        }



    }

    private void inflateAd(NativeAdViewHolder adViewHolder) {

        // Detaches the ad from any view it was registered on before, so it can be registered on
        // the newly inflated one at the end.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = adViewHolder.nativeAdLayout;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        adViewHolder.nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adViewHolder.itemView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adViewHolder.nativeAdLayout);
        // Clearing first keeps a single AdOptionsView in the container when the ad is inflated
        // again.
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
        // INVISIBLE rather than GONE, so the button keeps its space in the layout when the ad has
        // no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views are passed separately as the ad's media and icon.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }



    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ADS_TYPE;
        }
        return TYPE;
    }

    @Override
    public int getItemCount() {
        // Read from PrefHelper on each call, so the row count follows the list it currently holds;
        // bind positions index that same list.
        return PrefHelper.getInstance().getCategoriesList().size();
    }

    protected class NativeAdViewHolder extends RecyclerView.ViewHolder {
        NativeAdLayout nativeAdLayout;
        public NativeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            nativeAdLayout = itemView.findViewById(R.id.native_ad_Container);
        }
    }

    protected class ExploreViewHolder extends RecyclerView.ViewHolder {
        ImageView videoThumbnail, playBtn;
        TextView videoName;
        public ExploreViewHolder(@NonNull View itemView) {
            super(itemView);
            videoThumbnail = itemView.findViewById(R.id.iv_video_thumbnail);
            videoName = itemView.findViewById(R.id.tv_video_name);
            playBtn = itemView.findViewById(R.id.iv_play_btn);
        }
    }
}

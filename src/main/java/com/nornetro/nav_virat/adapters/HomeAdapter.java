/*
 * Shows one row per category in the given list, filled from a video picked at random for that row
 * when the adapter is constructed. In video mode the row has a visible play button that starts the
 * player with the picked video's ID and playlist ID. Otherwise the play button is hidden and a tap
 * on the thumbnail opens the category details screen for the playlist of the category's first
 * item. Both modes set the title and thumbnail from the picked item, and both launch through the
 * activity given to the constructor.
 */
package com.nornetro.nav_virat.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornetro.nav_virat.R;
import com.nornetro.nav_virat.models.CustomCategoriesModel;
import com.nornetro.nav_virat.models.playLists.Item;
import com.nornetro.nav_virat.utils.Launcher;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {

    Context context;
    /**
     * Stays false: holders are recycled, so every bind sets its row up again.
     */
    boolean isAdapterInitialized = false;
    List<CustomCategoriesModel> data;
    Double randomVal = Double.valueOf(0);

    /**
     * One value per row, drawn when the adapter is made: entry i picks the video that row i shows
     * and plays, however often and in whatever order the rows are bound.
     */
    ArrayList<Double> randArr = new ArrayList<Double>();

    /**
     * randArr is filled in the order of data, so entry i belongs to data.get(i) and data must not
     * gain rows after construction. With 4 items and Math.random() returning 0.6 the stored value
     * is 2.4, which selects item 2.
     */
    public HomeAdapter(boolean isVideo, Activity activity, List<CustomCategoriesModel> data) {
        this.isVideo = isVideo;
        this.data = data;
        this.activity = activity;
        for (CustomCategoriesModel category : data) {
            randArr.add(Math.random() * category.getItems().length);
        }
    }

    /**
     * Set from a primitive in the constructor, so it is never null when unboxed in
     * onBindViewHolder; it fixes the mode for every row.
     */
    Boolean isVideo;
    Activity activity;


    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here for the Glide calls in onBindViewHolder, which only runs on holders
        // already created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {

        if (!isAdapterInitialized) {

            if (!isVideo) {
                // GONE removes the button from the layout, so the thumbnail alone takes taps in
                // this mode.
                holder.playBtn.setVisibility(View.GONE);
                holder.videoThumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses item 0's playlist ID rather than the picked item's, and reads data
                        // at tap time with the position captured when bound.
                        Launcher.startCategoryDetailsActivity(activity, data.get(position).getItems()[0].getSnippet().getPlaylistId());
                    }
                });

            } else {
                holder.playBtn.setVisibility(View.VISIBLE);
                holder.playBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null item, snippet, resource ID or video ID makes the tap do nothing;
                        // the playlist ID is passed even if null.
                        Item item = data.get(position).getItems()[randArr.get(position).intValue()];
                        if (item != null) {
                            if (item.getSnippet() != null) {
                                if (item.getSnippet().getResourceId() != null) {
                                    if (item.getSnippet().getResourceId().getVideoID() != null) {
                                        Launcher.startPlayerActivity(activity, item.getSnippet().getResourceId().getVideoID(), item.getSnippet().getPlaylistId());
                                    }
                                }
                            }
                        }

                    }
                });

            }


            // If the picked item or its snippet is null, no title or thumbnail is set for the row
            // in this bind.
            Item[] mItem = data.get(position).getItems();

            Double randomVal = randArr.get(position);

            if (mItem[randomVal.intValue()] != null) {
                if (mItem[randomVal.intValue()].getSnippet() != null) {
                    holder.videoName.setText(mItem[randomVal.intValue()].getSnippet().getTitle());
                    if (mItem[randomVal.intValue()].getSnippet().getThumbnails() != null) {
                        // Uses the first thumbnail that has a URL, in the order high, medium, default.
                        if (mItem[randomVal.intValue()].getSnippet().getThumbnails().getHigh() != null && mItem[randomVal.intValue()].getSnippet().getThumbnails().getHigh().getURL() != null) {
                            Glide.with(context).load(mItem[randomVal.intValue()].getSnippet().getThumbnails().getHigh().getURL()).centerCrop().into(holder.videoThumbnail);
                        } else if (mItem[randomVal.intValue()].getSnippet().getThumbnails().getMedium() != null && mItem[randomVal.intValue()].getSnippet().getThumbnails().getMedium().getURL() != null) {
                            Glide.with(context).load(mItem[randomVal.intValue()].getSnippet().getThumbnails().getMedium().getURL())
                                    .centerCrop().into(holder.videoThumbnail);
                        } else if (mItem[randomVal.intValue()].getSnippet().getThumbnails().getThumbnailsDefault() != null && mItem[randomVal.intValue()].getSnippet().getThumbnails().getThumbnailsDefault().getURL() != null) {
                            Glide.with(context).load(mItem[randomVal.intValue()].getSnippet().getThumbnails().getThumbnailsDefault().getURL()).centerCrop().into(holder.videoThumbnail);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected class HomeViewHolder extends RecyclerView.ViewHolder {

        ImageView videoThumbnail, playBtn;
        TextView videoName;

        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds.
            videoThumbnail = itemView.findViewById(R.id.iv_video_thumbnail);
            videoName = itemView.findViewById(R.id.tv_video_name);
            playBtn = itemView.findViewById(R.id.iv_play_btn);
        }
    }
}

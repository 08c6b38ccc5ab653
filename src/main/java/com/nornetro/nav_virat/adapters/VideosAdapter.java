/*
 * Creates one row per entry of the category list passed in, inflating the home_list layout and
 * wrapping it in a holder that finds the thumbnail image and video name text views.
 */
package com.nornetro.nav_virat.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornetro.nav_virat.R;
import com.nornetro.nav_virat.models.CustomCategoriesModel;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder>{

    /**
     * Only its size is read here; getItemCount returns it, so it must be non-null.
     */
    List<CustomCategoriesModel> videosList;


    public VideosAdapter(List<CustomCategoriesModel> items) {
        this.videosList = items;
    }

    @NonNull
    @Override
    public VideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list, parent, false);
        return new VideosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideosViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    protected class VideosViewHolder extends RecyclerView.ViewHolder {

        ImageView videoThumbnail;
        TextView videoName;

        public VideosViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the views once so they can be reused whenever the holder is recycled.
            videoThumbnail = itemView.findViewById(R.id.iv_video_thumbnail);
            videoName = itemView.findViewById(R.id.tv_video_name);
        }
    }
}

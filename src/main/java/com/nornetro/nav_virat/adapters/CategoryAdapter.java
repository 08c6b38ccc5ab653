/*
 * Shows one row per category in the given list, each with the title and high-resolution thumbnail
 * of that category's first video. The thumbnail is loaded with Glide against the activity passed
 * to the constructor. A tap on the thumbnail reports the row position to the ItemClickListener set
 * through callListener, which must be set before any row is tapped.
 */
package com.nornetro.nav_virat.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornetro.nav_virat.R;
import com.nornetro.nav_virat.interfaces.ItemClickListener;
import com.nornetro.nav_virat.models.CustomCategoriesModel;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>{

    List<CustomCategoriesModel> items;
    private ItemClickListener itemClickListener;

    /**
     * Replaces any earlier listener; every bound row reads this field at tap time, so the newest
     * listener gets all clicks.
     */
    public void callListener(ItemClickListener callBack){
        itemClickListener = callBack;
    }

    Activity activity;


    public CategoryAdapter(List<CustomCategoriesModel> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list,parent,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        // Only item 0 of each category is used, so every category must hold at least one item with
        // a snippet and a high thumbnail; for position 2 the row shows items.get(2).getItems()[0].
        holder.videoName.setText(items.get(position).getItems()[0].getSnippet().getTitle());
        Glide.with(activity).load(items.get(position).getItems()[0].getSnippet().getThumbnails().getHigh().getURL()).centerCrop().into(holder.videoThumbnail);
        holder.videoThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView videoThumbnail;
        TextView videoName;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            videoThumbnail = itemView.findViewById(R.id.iv_video_thumbnail);
            videoName = itemView.findViewById(R.id.tv_video_name);
        }
    }
}

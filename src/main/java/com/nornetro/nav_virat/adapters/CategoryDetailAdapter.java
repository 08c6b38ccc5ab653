/*
 * Lists every item of a playlist array as a row with the video title, a thumbnail and a visible
 * play button. The context is captured when a holder is created and handed to Glide when rows are
 * bound, which works because a holder is always created before it is bound. A tap on the play
 * button passes the row position to the ItemClickListener set via callListener, which must be set
 * before any row is tapped.
 */
package com.nornetro.nav_virat.adapters;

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
import com.nornetro.nav_virat.interfaces.ItemClickListener;
import com.nornetro.nav_virat.models.playLists.Item;
import com.nornetro.nav_virat.models.playLists.Snippet;

public class CategoryDetailAdapter extends RecyclerView.Adapter<CategoryDetailAdapter.CategoryDetailViewHolder>{

    /**
     * Row count and bind positions both index this array directly, so it must not be null and
     * positions run from 0 to length - 1; items[position] itself must be non-null, as only its
     * snippet is checked.
     */
    Item[] items;
    Context context;
    private ItemClickListener itemClickListener;

    public void callListener(ItemClickListener callBack){
        itemClickListener = callBack;
    }

    public CategoryDetailAdapter(Item[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public CategoryDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_list,parent,false);
        return new CategoryDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryDetailViewHolder holder, int position) {
        // Set on every bind because holders are recycled; a snippet-less row still shows the
        // button but with no click handler.
        holder.playBtn.setVisibility(View.VISIBLE);
        Snippet mSnippet = items[position].getSnippet();
        // An item without a snippet gets no title, thumbnail or click handler; those of the
        // recycled holder are cleared.
        if (mSnippet!=null){

            holder.videoName.setText(mSnippet.getTitle());

            // Thumbnail fallback is high if it has a URL, else medium, else default; with only
            // medium and default URLs present, the medium one is loaded.
            if (mSnippet.getThumbnails() != null) {
                if (mSnippet.getThumbnails().getHigh()!=null && mSnippet.getThumbnails().getHigh().getURL()!=null){
                    Glide.with(context).load(mSnippet.getThumbnails().getHigh().getURL()).centerCrop().into(holder.videoThumbnail);
                }else if (mSnippet.getThumbnails().getMedium()!=null && mSnippet.getThumbnails().getMedium().getURL()!=null){
                    Glide.with(context).load(mSnippet.getThumbnails().getMedium().getURL()).centerCrop().into(holder.videoThumbnail);
                }else if (mSnippet.getThumbnails().getThumbnailsDefault()!=null && mSnippet.getThumbnails().getThumbnailsDefault().getURL()!=null){
                    Glide.with(context).load(mSnippet.getThumbnails().getThumbnailsDefault().getURL()).centerCrop().into(holder.videoThumbnail);
                }
            }

            holder.playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, so rows must be rebound after
                    // the array changes for taps to report the right index.
                    itemClickListener.onClick(position);
                }
            });

        } else {
            holder.videoName.setText(null);
            Glide.with(context).clear(holder.videoThumbnail);
            holder.playBtn.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    protected class CategoryDetailViewHolder extends RecyclerView.ViewHolder {

        ImageView videoThumbnail, playBtn;
        TextView videoName;

        public CategoryDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            videoThumbnail = itemView.findViewById(R.id.iv_video_thumbnail);
            videoName = itemView.findViewById(R.id.tv_video_name);
            playBtn = itemView.findViewById(R.id.iv_play_btn);
        }
    }
}

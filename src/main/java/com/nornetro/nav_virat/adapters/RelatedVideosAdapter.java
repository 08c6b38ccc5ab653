/*
 * Lists related videos from a playlist item array, at most the first five, each as a row with
 * title and thumbnail. Thumbnail URLs fall back from high to medium to default and are loaded with
 * Glide through the context captured in onCreateViewHolder. A tap anywhere on a row's root layout
 * passes its position to the ItemClickListener set through callListener, which must be set before
 * rows are tapped.
 */
package com.nornetro.nav_virat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornetro.nav_virat.R;
import com.nornetro.nav_virat.interfaces.ItemClickListener;
import com.nornetro.nav_virat.models.playLists.Item;
import com.nornetro.nav_virat.models.playLists.Snippet;

public class RelatedVideosAdapter extends RecyclerView.Adapter<RelatedVideosAdapter.RelatedViewHolder> {

    /**
     * Only indexes 0 to 4 are ever bound, as getItemCount caps the row count.
     */
    Item[] items;
    Context context;
    private ItemClickListener itemClickListener;

    public void callListener(ItemClickListener callBack){
        itemClickListener = callBack;
    }

    public RelatedVideosAdapter(Item[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RelatedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.related_videos_list,parent,false);
        return new RelatedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedViewHolder holder, int position) {

        // items[position] itself must be non-null; only its snippet may be missing.
        Snippet mSnippet = items[position].getSnippet();
        // An item without a snippet gets no title, thumbnail or click handler; those of the
        // recycled holder are cleared.
        if (mSnippet!=null){

            holder.videoName.setText(mSnippet.getTitle());

            if (mSnippet.getThumbnails() != null) {
                // With a high thumbnail that has no URL but a medium one that has, the medium URL
                // is loaded.
                if (mSnippet.getThumbnails().getHigh()!=null && mSnippet.getThumbnails().getHigh().getURL()!=null){
                    Glide.with(context).load(mSnippet.getThumbnails().getHigh().getURL()).centerCrop().into(holder.videoThumbnail);
                }else if (mSnippet.getThumbnails().getMedium()!=null && mSnippet.getThumbnails().getMedium().getURL()!=null){
                    Glide.with(context).load(mSnippet.getThumbnails().getMedium().getURL()).centerCrop().into(holder.videoThumbnail);
                }else if (mSnippet.getThumbnails().getThumbnailsDefault()!=null && mSnippet.getThumbnails().getThumbnailsDefault().getURL()!=null){
                    Glide.with(context).load(mSnippet.getThumbnails().getThumbnailsDefault().getURL()).centerCrop().into(holder.videoThumbnail);
                }
            }

            // The whole row, not just the play button, takes the tap; position is captured at bind
            // time.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(position);
                }
            });

        } else {
            holder.videoName.setText(null);
            Glide.with(context).clear(holder.videoThumbnail);
            holder.root.setOnClickListener(null);
        }

    }

    /**
     * With 12 items this gives 5 rows, with 3 items 3 rows, and with none 0 rows.
     */
    @Override
    public int getItemCount() {
        // At most five related videos are shown.
        return Math.min(5, items.length);
    }

    protected class RelatedViewHolder extends RecyclerView.ViewHolder {

        ImageView videoThumbnail, playBtn;
        ConstraintLayout root;
        TextView videoName;

        public RelatedViewHolder(@NonNull View itemView) {
            super(itemView);
            // root is the row's ConstraintLayout with id root, which receives the click listener.
            videoThumbnail = itemView.findViewById(R.id.iv_video_thumbnail);
            videoName = itemView.findViewById(R.id.tv_video_name);
            playBtn = itemView.findViewById(R.id.iv_play_btn);
            root = itemView.findViewById(R.id.root);
        }
    }
}

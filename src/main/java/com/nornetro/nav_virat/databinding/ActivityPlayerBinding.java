/*
 * Binds activity_player: a LinearLayout root holding a play-button image, a related-videos list,
 * title, views and likes texts, and the YouTube player and thumbnail views. bind looks up all
 * seven children by id in a fixed order. It either returns a binding with every field non-null or
 * throws naming the first id it could not find.
 */
package com.nornetro.nav_virat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.nornetro.nav_virat.R;

/**
 * Holds typed references to the views in activity_player.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final RecyclerView rvRelatedVideos;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final YouTubeThumbnailView youtubeThumbnail;

  private ActivityPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayBtn,
      @NonNull RecyclerView rvRelatedVideos, @NonNull TextView tvLikes,
      @NonNull TextView tvVideoTitle, @NonNull TextView tvViews,
      @NonNull YouTubePlayerView youtubePlayerView,
      @NonNull YouTubeThumbnailView youtubeThumbnail) {
    this.rootView = rootView;
    this.ivPlayBtn = ivPlayBtn;
    this.rvRelatedVideos = rvRelatedVideos;
    this.tvLikes = tvLikes;
    this.tvVideoTitle = tvVideoTitle;
    this.tvViews = tvViews;
    this.youtubePlayerView = youtubePlayerView;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The view is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error: the first absent id, checked from iv_play_btn down
    // to youtube_thumbnail, is the one reported.
    missingId: {
      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.rv_related_videos;
      RecyclerView rvRelatedVideos = rootView.findViewById(id);
      if (rvRelatedVideos == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // findViewById is generic, so the result is cast to the player view type. A view with this
      // id but another type throws ClassCastException here.
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      id = R.id.youtube_thumbnail;
      YouTubeThumbnailView youtubeThumbnail = rootView.findViewById(id);
      if (youtubeThumbnail == null) {
        break missingId;
      }

      // Every local is non-null here, which is what the @NonNull fields promise. The root cast
      // assumes the layout's root is a LinearLayout.
      return new ActivityPlayerBinding((LinearLayout) rootView, ivPlayBtn, rvRelatedVideos,
          tvLikes, tvVideoTitle, tvViews, youtubePlayerView, youtubeThumbnail);
    }
    // If youtube_player_view were missing, id still holds it and the message names that entry, not
    // any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

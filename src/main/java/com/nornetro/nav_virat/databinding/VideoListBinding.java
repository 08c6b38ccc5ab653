/*
 * Binds the video_list layout, whose root is a LinearLayoutCompat, to typed fields for its
 * thumbnail image and name text. inflate creates the layout and passes it to bind, which checks
 * both child IDs in order and throws naming the first one missing.
 */
package com.nornetro.nav_virat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.nornetro.nav_virat.R;

public final class VideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final TextView tvVideoName;

  private VideoListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivVideoThumbnail, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters. With
    // attachToParent true the caller must give a non-null parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view not found. For example, it
    // holds tv_video_name when the thumbnail exists but the name text does not.
    int id;
    missingId: {
      id = R.id.iv_video_thumbnail;
      ImageView ivVideoThumbnail = rootView.findViewById(id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new VideoListBinding((LinearLayoutCompat) rootView, ivVideoThumbnail, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

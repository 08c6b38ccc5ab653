/*
 * Holds typed references to the views of the related_videos_list layout, so callers skip repeated
 * findViewById calls. Both inflate overloads create the layout and pass it to bind. bind looks up
 * each child by ID and then builds the object, throwing on the first ID it cannot find. The root
 * field and getRoot return the same ConstraintLayout.
 */
package com.nornetro.nav_virat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornetro.nav_virat.R;

public final class RelatedVideosListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvThumbnail;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private RelatedVideosListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvThumbnail, @NonNull ImageView ivPlayBtn,
      @NonNull ImageView ivVideoThumbnail, @NonNull ConstraintLayout root,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.cvThumbnail = cvThumbnail;
    this.ivPlayBtn = ivPlayBtn;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.root = root;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must give a non-null parent, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.related_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedVideosListBinding bind(@NonNull View rootView) {
    // id holds the ID last looked up, so after a break it names the view that was missing. For
    // example, if cv_thumbnail is found but iv_play_btn is not, the message carries the resource
    // name of iv_play_btn.
    int id;
    missingId: {
      id = R.id.cv_thumbnail;
      CardView cvThumbnail = rootView.findViewById(id);
      if (cvThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail;
      ImageView ivVideoThumbnail = rootView.findViewById(id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      // The root field is the inflated root itself, so no lookup happens and id is left unchanged.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new RelatedVideosListBinding((ConstraintLayout) rootView, cvThumbnail, ivPlayBtn,
          ivVideoThumbnail, root, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

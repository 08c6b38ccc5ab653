/*
 * Binds fragment_home: a SwipeRefreshLayout root around two lists, categories and videos, each
 * with a heading TextView. bind finds the four children by id and takes the refresh layout from
 * the root itself. It throws naming the first id it cannot find.
 */
package com.nornetro.nav_virat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nornetro.nav_virat.R;

/**
 * Holds typed references to the views in fragment_home. The root is the refresh layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCategoryHeading;

  @NonNull
  public final TextView tvVideosHeading;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvVideos,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCategoryHeading,
      @NonNull TextView tvVideosHeading) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.rvVideos = rvVideos;
    this.swipeRefresh = swipeRefresh;
    this.tvCategoryHeading = tvCategoryHeading;
    this.tvVideosHeading = tvVideosHeading;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the block with id still set to the view being sought, so the error
    // names exactly that view.
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      // The refresh layout is the root, cast rather than looked up, which is why id is not changed
      // for it. A different root type throws ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Checked after both lists, so a layout missing both rv_videos and tv_category_heading
      // reports rv_videos.
      id = R.id.tv_category_heading;
      TextView tvCategoryHeading = rootView.findViewById(id);
      if (tvCategoryHeading == null) {
        break missingId;
      }

      id = R.id.tv_videos_heading;
      TextView tvVideosHeading = rootView.findViewById(id);
      if (tvVideosHeading == null) {
        break missingId;
      }

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, rvCategory, rvVideos,
          swipeRefresh, tvCategoryHeading, tvVideosHeading);
    }
    // getResourceName returns the package-qualified name, for example one ending in
    // id/tv_videos_heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

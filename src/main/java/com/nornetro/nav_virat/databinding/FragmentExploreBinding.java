/*
 * Binds fragment_explore: the SwipeRefreshLayout root, which doubles as the swipeRefresh field,
 * and the explore RecyclerView inside it.
 */
package com.nornetro.nav_virat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.nornetro.nav_virat.R;

/**
 * Holds typed references to the views in fragment_explore. The root is the refresh layout.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentExploreBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvExplore, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvExplore = rvExplore;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_explore is the one looked-up id, so a layout without it is the only way to reach the
      // throw below.
      id = R.id.rv_explore;
      RecyclerView rvExplore = rootView.findViewById(id);
      if (rvExplore == null) {
        break missingId;
      }

      // Taken by casting the root rather than by id. If the root is not a SwipeRefreshLayout, this
      // line throws ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentExploreBinding((SwipeRefreshLayout) rootView, rvExplore, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing view, for example one ending in
    // id/rv_explore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

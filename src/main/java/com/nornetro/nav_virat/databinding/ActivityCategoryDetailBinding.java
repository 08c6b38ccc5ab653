/*
 * Wraps activity_category_detail, whose root view is the RecyclerView itself, so the binding's
 * root and its one list field are the same object.
 */
package com.nornetro.nav_virat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornetro.nav_virat.R;

/**
 * Holds the list that is the whole of activity_category_detail.
 */
public final class ActivityCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCategoryDetail;

  private ActivityCategoryDetailBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCategoryDetail) {
    this.rootView = rootView;
    this.rvCategoryDetail = rvCategoryDetail;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked. With attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // The layout's root is the list itself.
    RecyclerView rvCategoryDetail = (RecyclerView) rootView;

    // No id lookup happens here. A root that is not a RecyclerView fails with a ClassCastException
    // at the cast instead of the missing-view error the other bindings throw.
    return new ActivityCategoryDetailBinding((RecyclerView) rootView, rvCategoryDetail);
  }
}

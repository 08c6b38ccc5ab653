/*
 * Binds activity_main's LinearLayout root and its three tab TextViews by id, failing at once when
 * any of them is absent.
 */
package com.nornetro.nav_virat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornetro.nav_virat.R;

/**
 * Holds typed references to the tabs in activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabCategory;

  @NonNull
  public final TextView tabExplore;

  @NonNull
  public final TextView tabHome;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCategory,
      @NonNull TextView tabExplore, @NonNull TextView tabHome) {
    this.rootView = rootView;
    this.tabCategory = tabCategory;
    this.tabExplore = tabExplore;
    this.tabHome = tabHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only on request. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was being looked up.
    missingId: {
      id = R.id.tab_category;
      TextView tabCategory = rootView.findViewById(id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.tab_explore;
      TextView tabExplore = rootView.findViewById(id);
      if (tabExplore == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TextView tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ActivityMainBinding((LinearLayout) rootView, tabCategory, tabExplore, tabHome);
    }
    // getResourceName gives the full package:id/entry name, so a layout without tab_explore fails
    // with a message ending in id/tab_explore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

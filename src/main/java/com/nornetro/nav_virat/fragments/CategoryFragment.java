/*
 * Shows the stored category list in a vertical list and opens the category details screen for a
 * tapped category. onCreateView builds the binding and runs initializeAdapter. A swipe-to-refresh
 * runs initializeAdapter again, building a fresh adapter from a new read of PrefHelper. The click
 * handler takes the playlist ID from the tapped category's first item and passes it to Launcher.
 */
package com.nornetro.nav_virat.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornetro.nav_virat.adapters.CategoryAdapter;
import com.nornetro.nav_virat.databinding.FragmentCategoryBinding;
import com.nornetro.nav_virat.interfaces.ItemClickListener;
import com.nornetro.nav_virat.utils.CustomProgressBar;
import com.nornetro.nav_virat.utils.Launcher;
import com.nornetro.nav_virat.utils.PrefHelper;

public class CategoryFragment extends Fragment {

    // Objects
    CustomProgressBar customProgressBar;
    /**
     * Once created, the same fragment object is handed out on every getInstance call, so fields
     * such as selectedCatPosition outlive each view.
     */
    private static CategoryFragment instance;
    private FragmentCategoryBinding binding;
    private int selectedCatPosition;

    // Constructor, public so that the fragment manager can recreate the fragment
    public CategoryFragment() {
    }

    public static CategoryFragment getInstance() {
        if (instance == null) {
            instance = new CategoryFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater);

        customProgressBar = new CustomProgressBar(requireContext());

        initializeAdapter();
        swipeRefreshListener();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        Log.d("CFtag", "++++++RESUME++++++++");
        super.onResume();
    }

    private void initializeAdapter() {
        CategoryAdapter categoryAdapter = new CategoryAdapter(PrefHelper.getInstance().getCategoriesList(), requireActivity());
        binding.rvCategory.setAdapter(categoryAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvCategory.setLayoutManager(linearLayoutManager);

        // Stop refreshing
        binding.swipeRefresh.setRefreshing(false);

        // Both first creation and each pull-to-refresh run this method, so the refresh indicator
        // is cleared on either path before the click handler is attached.
        categoryAdapter.callListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {
                selectedCatPosition = position;
                // The position indexes the list PrefHelper returns at click time. The playlist ID
                // comes only from index 0 of that category's items.
                String playListId = PrefHelper.getInstance().getCategoriesList().get(position).getItems()[0].getSnippet().getPlaylistId();

                // Go to category details activity
                Launcher.startCategoryDetailsActivity(requireActivity(), playListId);
            }
        });
    }

    private void swipeRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Builds a new adapter from the current stored list rather than updating the old
                // one; this also stops the refresh spinner.
                initializeAdapter();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

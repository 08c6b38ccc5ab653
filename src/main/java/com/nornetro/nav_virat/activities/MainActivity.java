/*
 * Bottom-tab host in which each of three tab views switches the single fragment container to its
 * screen and marks itself as the only selected tab. onCreate wires the tabs to onClick and starts
 * on Home. Every tab click repeats the same two steps: mark, then replace.
 */
package com.nornetro.nav_virat.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nornetro.nav_virat.R;
import com.nornetro.nav_virat.databinding.ActivityMainBinding;
import com.nornetro.nav_virat.fragments.CategoryFragment;
import com.nornetro.nav_virat.fragments.ExploreFragment;
import com.nornetro.nav_virat.fragments.HomeFragment;

/**
 * Hosts the Home, Category and Explore screens under three tabs. One tab is marked at a time.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tabHome.setOnClickListener(this);
        binding.tabCategory.setOnClickListener(this);
        binding.tabExplore.setOnClickListener(this);

        setHomeAsSelect();
        replaceFragment(HomeFragment.getInstance());
    }

    /**
     * replace removes whatever fragment the container held, so only one screen is attached at a
     * time. The commit runs later on the main looper, not inside this call.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    public void setHomeAsSelect() {
        markTab(binding.tabHome);
    }

    public void setCatAsSelect() {
        markTab(binding.tabCategory);
    }

    public void setExploreAsSet() {
        markTab(binding.tabExplore);
    }

    /**
     * Each tab's selected state is set from an identity comparison, so exactly one of the three
     * ends up selected, whichever was selected before.
     */
    private void markTab(TextView selectedTab) {
        // The selected state switches the tab's text colour (color/tab_text).
        binding.tabHome.setSelected(selectedTab == binding.tabHome);
        binding.tabCategory.setSelected(selectedTab == binding.tabCategory);
        binding.tabExplore.setSelected(selectedTab == binding.tabExplore);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three tabs fall through every branch and change nothing.
        int id = v.getId();
        if (id == R.id.tab_home) {
            setHomeAsSelect();
            replaceFragment(HomeFragment.getInstance());
        } else if (id == R.id.tab_category) {
            setCatAsSelect();
            replaceFragment(CategoryFragment.getInstance());
        } else if (id == R.id.tab_explore) {
            setExploreAsSet();
            replaceFragment(ExploreFragment.getInstance());
        }
    }
}

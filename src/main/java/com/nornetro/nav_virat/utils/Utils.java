/*
 * Sets an action bar's title and shows the back-arrow drawable as its up button; actionBar must
 * not be null.
 */
package com.nornetro.nav_virat.utils;

import androidx.appcompat.app.ActionBar;

import com.nornetro.nav_virat.R;

public class Utils {
    public static void setActionBar(ActionBar actionBar, String actionBarTitle) {
        actionBar.setTitle(actionBarTitle);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }
}

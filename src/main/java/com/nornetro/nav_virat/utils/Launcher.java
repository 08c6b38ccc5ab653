/*
 * Static helpers that start the app's screens from the given Activity and pass ids as String
 * extras; no flags are set, so each call pushes a new activity.
 */
package com.nornetro.nav_virat.utils;

import android.app.Activity;
import android.content.Intent;

import com.nornetro.nav_virat.activities.CategoryDetailActivity;
import com.nornetro.nav_virat.activities.MainActivity;
import com.nornetro.nav_virat.activities.PlayerActivity;

public class Launcher {

    public static void startMainActivity(final Activity context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startCategoryDetailsActivity(final Activity context, final String playlistId) {
        // The key here is playListId with a capital L, which differs from the playlistId key the
        // player screen receives.
        context.startActivity(new Intent(context, CategoryDetailActivity.class).putExtra("playListId", playlistId));
    }

    public static void startPlayerActivity(final Activity context, final String videoId, final String playlistId) {
        context.startActivity(new Intent(context, PlayerActivity.class).putExtra("videoId", videoId).putExtra("playlistId", playlistId));
    }
}

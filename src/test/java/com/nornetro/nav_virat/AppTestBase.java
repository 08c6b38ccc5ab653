/*
 * Base for Robolectric tests that run the real app against a local YouTube Data API replacement
 * server. Before each test it nulls the static self-typed fields of the listed classes and starts
 * a server with the default data that accepts only the primary key. startServer can swap in
 * another server, which RetrofitHelper picks up through a system property it reads on every
 * request. Helpers drive the main looper until a condition holds, capture started activities, fire
 * a pull-to-refresh, and look up rows and their titles.
 */
package com.nornetro.nav_virat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nornetro.nav_virat.activities.MainActivity;
import com.nornetro.nav_virat.activities.SplashActivity;
import com.nornetro.nav_virat.api.RetrofitHelper;
import com.nornetro.nav_virat.fragments.CategoryFragment;
import com.nornetro.nav_virat.fragments.ExploreFragment;
import com.nornetro.nav_virat.fragments.HomeFragment;
import com.nornetro.nav_virat.models.playLists.Item;
import com.nornetro.nav_virat.utils.PrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import youtubedataapi.YouTubeDataApiServer;

/**
 * Runs each test against a fresh YouTube Data API replacement, with the app's statics cleared, as
 * in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Must match the key CategoryDetailActivity switches to, so a server accepting only this key
     * exercises the retry path.
     */
    protected static final String SECONDARY_KEY = "YOUR_SECONDARY_YOUTUBE_API_KEY";
    protected YouTubeDataApiServer server;
    /**
     * Parsed lazily once and kept across tests, since itemTitled only reads it.
     */
    private static JsonObject replacementData;

    @Before
    public void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{PrefHelper.class, HomeFragment.class, CategoryFragment.class, ExploreFragment.class}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                // Only fields typed as their own class are cleared, so instance caches start empty
                // and each test rebuilds them, as a fresh process would.
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        startServer(YouTubeDataApiServer.defaultData(), YouTubeDataApiServer.PRIMARY_KEY);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void startServer(JsonObject data, String... keys) throws Exception {
        // Stops the earlier server so at most one runs per test and stopServer only has to stop
        // the latest.
        if (server != null) {
            server.stop();
        }
        server = new YouTubeDataApiServer(0, data, Arrays.asList(keys));
        // Set after the new server exists, so every Retrofit built later by RetrofitHelper uses
        // its base URL.
        System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, server.baseUrl());
    }

    /** Runs the main looper, as the device would, until done holds. */
    protected static void idleUntil(BooleanSupplier done) {
        // A ten-second limit, after which the assertion fails the test instead of letting it hang.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs every queued main-looper task, including the Retrofit callbacks that
            // RetrofitHelper posts to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause gives the HTTP threads time to finish before the next check.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until an activity is started, which must be the one expected. */
    protected static Intent nextStartedActivity(Class<?> expected) {
        Intent[] started = new Intent[1];
        // A one-slot array holds the intent because the lambda cannot assign a local variable.
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Starts the app at its splash and runs it until the MainActivity it opens is up. */
    protected static MainActivity startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStartedActivity(MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** What a pull does once it is far enough. */
    protected static void refresh(SwipeRefreshLayout swipeRefresh) throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field, and calling onRefresh directly
        // skips the gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();
    }

    /** The replacement's item whose title a row shows. */
    protected static Item itemTitled(CharSequence title) throws IOException {
        if (replacementData == null) {
            replacementData = YouTubeDataApiServer.defaultData();
        }
        for (Map.Entry<String, JsonElement> playlist : replacementData.getAsJsonObject("playlists").entrySet()) {
            for (Item item : new Gson().fromJson(playlist.getValue(), Item[].class)) {
                if (item.getSnippet().getTitle().contentEquals(title)) {
                    return item;
                }
            }
        }
        throw new AssertionError("no item titled " + title);
    }

    protected static View row(RecyclerView list, int position) {
        // Null, and so a NullPointerException, when that row is not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static CharSequence rowTitle(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_video_name)).getText();
    }
}

package com.nornetro.nav_virat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nornetro.nav_virat.activities.MainActivity;
import com.nornetro.nav_virat.activities.SplashActivity;
import com.nornetro.nav_virat.api.RetrofitHelper;
import com.nornetro.nav_virat.fragments.CategoryFragment;
import com.nornetro.nav_virat.fragments.ExploreFragment;
import com.nornetro.nav_virat.fragments.HomeFragment;
import com.nornetro.nav_virat.models.CustomCategoriesModel;
import com.nornetro.nav_virat.models.playLists.Item;
import com.nornetro.nav_virat.utils.PrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import youtubedataapi.YouTubeDataApiServer;

/**
 * Runs each test against a fresh YouTube Data API replacement, with the app's statics cleared, as
 * in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String SECONDARY_KEY = "YOUR_SECONDARY_YOUTUBE_API_KEY";
    protected YouTubeDataApiServer server;

    @Before
    public void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{PrefHelper.class, HomeFragment.class, CategoryFragment.class, ExploreFragment.class}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        SplashActivity.customCategories.clear();
        startServer(YouTubeDataApiServer.defaultData(), YouTubeDataApiServer.PRIMARY_KEY);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void startServer(JsonObject data, String... keys) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new YouTubeDataApiServer(0, data, Arrays.asList(keys));
        System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, server.baseUrl());
    }

    /** Runs the main looper, as the device would, until done holds. */
    protected static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Intent nextStartedActivity() {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the app at its splash and runs it until the MainActivity it opens is up. */
    protected static MainActivity startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The saved item whose title a row shows. */
    protected static Item itemTitled(CharSequence title) {
        for (CustomCategoriesModel category : PrefHelper.getInstance().getCategoriesList()) {
            for (Item item : category.getItems()) {
                if (item.getSnippet().getTitle().contentEquals(title)) {
                    return item;
                }
            }
        }
        throw new AssertionError("no saved item titled " + title);
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static CharSequence rowTitle(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_video_name)).getText();
    }
}

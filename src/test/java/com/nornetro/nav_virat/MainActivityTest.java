/*
 * Robolectric tests of MainActivity's three tabs, Home, Category and Explore, shown in the
 * fragment container. They check which fragment a tab or a Home heading puts on screen and which
 * tab is marked. They also check that the category list follows the saved categories and opens a
 * playlist, and that the explore play button shows a loaded interstitial before the player. Each
 * screen must survive recreation of the activity. The helpers tap, assertShown and
 * assertRefreshRebuilds idle the main looper or drive a pull to refresh, so each check sees the
 * finished result.
 */
package com.nornetro.nav_virat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornetro.nav_virat.activities.CategoryDetailActivity;
import com.nornetro.nav_virat.activities.MainActivity;
import com.nornetro.nav_virat.activities.PlayerActivity;
import com.nornetro.nav_virat.activities.SplashActivity;
import com.nornetro.nav_virat.fragments.CategoryFragment;
import com.nornetro.nav_virat.fragments.ExploreFragment;
import com.nornetro.nav_virat.fragments.HomeFragment;
import com.nornetro.nav_virat.models.CustomCategoriesModel;
import com.nornetro.nav_virat.models.playLists.Item;
import com.nornetro.nav_virat.utils.PrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsAndHomeHeadingsSwapTheScreenAndMarkTheirTab() {
        MainActivity main = startApp();
        assertShown(main, HomeFragment.class, R.id.tab_home);

        // The category heading on Home must act like tapping tab_category: the same fragment and
        // the same marked tab.
        tap(main, R.id.tv_category_heading);
        assertShown(main, CategoryFragment.class, R.id.tab_category);

        tap(main, R.id.tab_explore);
        assertShown(main, ExploreFragment.class, R.id.tab_explore);

        tap(main, R.id.tab_home);
        // The videos heading leads to the explore screen and marks tab_explore.
        tap(main, R.id.tv_videos_heading);
        assertShown(main, ExploreFragment.class, R.id.tab_explore);

        tap(main, R.id.tab_category);
        assertShown(main, CategoryFragment.class, R.id.tab_category);
    }

    @Test
    public void categoryTabListsEachCategoryByItsFirstItemAndOpensItsPlaylist() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.tab_category);
        RecyclerView rows = main.findViewById(R.id.rv_category);
        List<CustomCategoriesModel> saved = PrefHelper.getInstance().getCategoriesList();
        // One row per category that PrefHelper has saved, in the same list the splash screen
        // stored.
        assertEquals(saved.size(), rows.getAdapter().getItemCount());
        // The category at index 1, not 0, is used, so the row must match the saved order rather
        // than only the first entry; the row shows the title of that category's first item.
        Item first = saved.get(1).getItems()[0];
        assertEquals(first.getSnippet().getTitle(), rowTitle(rows, 1).toString());
        row(rows, 1).findViewById(R.id.iv_video_thumbnail).performClick();
        assertEquals(first.getSnippet().getPlaylistId(), nextStartedActivity(CategoryDetailActivity.class).getStringExtra("playListId"));
        assertRefreshRebuilds(rows);
    }

    @Test
    public void explorePlayShowsALoadedInterstitialFirstElsePlaysAtOnce() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.tab_explore);
        RecyclerView rows = main.findViewById(R.id.rv_explore);
        Item shown = itemTitled(rowTitle(rows, 0));
        View play = row(rows, 0).findViewById(R.id.iv_play_btn);

        // The first tap shows the interstitial that loaded while the screen opened, so nothing is
        // started during the click; the player is found only after the ad's display and dismissal
        // have been delivered.
        play.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        Intent player = nextStartedActivity(PlayerActivity.class);
        assertEquals(shown.getSnippet().getPlaylistId(), player.getStringExtra("playlistId"));
        assertEquals(shown.getSnippet().getResourceId().getVideoID(), player.getStringExtra("videoId"));

        // Showing clears the interstitial's loaded state, so the second tap starts the player
        // during the click itself, with no idling.
        play.performClick();
        Intent atOnce = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), atOnce.getComponent().getClassName());
        assertEquals(shown.getSnippet().getResourceId().getVideoID(), atOnce.getStringExtra("videoId"));
        assertRefreshRebuilds(rows);
    }

    @Test
    public void eachScreenSurvivesTheActivityBeingRecreated() {
        // The splash screen runs first so categories are saved, and MainActivity is built from the
        // exact intent the splash started.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStartedActivity(MainActivity.class)).setup();
        for (int tab : new int[]{R.id.tab_home, R.id.tab_category, R.id.tab_explore}) {
            tap(main.get(), tab);
            // recreate destroys and rebuilds the activity as a configuration change would; for
            // each of the three tabs the container must hold a fragment again afterwards.
            main.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        }
    }

    /**
     * A refresh must put a new adapter on the list rather than update the old one, and must turn
     * the spinner off; the list's parent must be the SwipeRefreshLayout, or the cast throws
     * ClassCastException.
     */
    private static void assertRefreshRebuilds(RecyclerView rows) throws Exception {
        RecyclerView.Adapter<?> adapter = rows.getAdapter();
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rows.getParent();
        swipeRefresh.setRefreshing(true);
        refresh(swipeRefresh);
        assertNotSame(adapter, rows.getAdapter());
        assertFalse(swipeRefresh.isRefreshing());
    }

    private static void tap(MainActivity main, int id) {
        // Idling after the click runs the posted fragment change, so the next check sees the new
        // screen.
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The container must hold exactly the given fragment class, and of the three tabs only the
     * given one may be selected; any other selected tab fails the loop.
     */
    private static void assertShown(MainActivity main, Class<?> screen, int tab) {
        assertEquals(screen, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        for (int id : new int[]{R.id.tab_home, R.id.tab_category, R.id.tab_explore}) {
            assertEquals(id == tab, main.findViewById(id).isSelected());
        }
    }
}

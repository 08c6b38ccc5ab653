/*
 * Robolectric tests of the Home screen of MainActivity after startApp: both the category list and
 * the videos list must show four rows, each from a different saved playlist, and the native ad
 * container must hold one child. Tapping a row's thumbnail or play button must start
 * CategoryDetailActivity or PlayerActivity with the ids of the item whose title that row shows.
 * Each row's title is mapped back to its item with itemTitled(rowTitle(...)). Further tests check
 * that pull to refresh reorders the rows and how many rows VideosAdapter reports.
 */
package com.nornetro.nav_virat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornetro.nav_virat.activities.CategoryDetailActivity;
import com.nornetro.nav_virat.activities.MainActivity;
import com.nornetro.nav_virat.activities.PlayerActivity;
import com.nornetro.nav_virat.adapters.VideosAdapter;
import com.nornetro.nav_virat.models.CustomCategoriesModel;
import com.nornetro.nav_virat.models.playLists.Item;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A large square screen lets all four rows of each list be laid out at once; the out-of-order test
 * replaces it with a small screen.
 */
@Config(qualifiers = "w1000dp-h1000dp")
public class HomeFragmentTest extends AppTestBase {

    @Test
    public void eachRowShowsOneVideoOfEverySavedCategoryAndTheAdLoads() throws Exception {
        MainActivity main = startApp();
        // A set of the four playlist ids has size 4 only when none repeats, so a list that showed
        // one category twice would give 3 and fail.
        for (int list : new int[]{R.id.rv_category, R.id.rv_videos}) {
            assertEquals(4, new HashSet<>(playlistsShown(main.findViewById(list))).size());
        }
        // Exactly one child means the ad was added to the container once; adding it twice to the
        // same container would give 2.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.native_ad_Container)).getChildCount());

        // Home's view comes and goes before its ad has loaded; then Home is shown again.
        for (int tab : new int[]{R.id.tab_category, R.id.tab_home, R.id.tab_category}) {
            // executePendingTransactions applies each tab switch at once without idling the
            // looper, so work posted to the main looper, such as the ad load, is still pending
            // while Home's first view is replaced.
            main.findViewById(tab).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
        }
        // Idling runs the pending loads only after the first Home view is gone; the container of
        // the view shown afterwards must still end with one child, not zero or two.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.native_ad_Container)).getChildCount());
    }

    @Test
    public void aCategoryOpensItsPlaylistAndAVideoPlaysTheOneShown() throws Exception {
        MainActivity main = startApp();
        RecyclerView categories = main.findViewById(R.id.rv_category);
        // Row 3, the fourth row, is tapped so the check covers more than the first row;
        // CategoryDetailActivity's extra is "playListId", with a capital L.
        row(categories, 3).findViewById(R.id.iv_video_thumbnail).performClick();
        Intent detail = nextStartedActivity(CategoryDetailActivity.class);
        assertEquals(itemTitled(rowTitle(categories, 3)).getSnippet().getPlaylistId(), detail.getStringExtra("playListId"));

        RecyclerView videos = main.findViewById(R.id.rv_videos);
        // PlayerActivity takes "videoId" and "playlistId", the latter spelt with a lower-case l,
        // unlike CategoryDetailActivity's extra.
        row(videos, 3).findViewById(R.id.iv_play_btn).performClick();
        Intent player = nextStartedActivity(PlayerActivity.class);
        Item shown = itemTitled(rowTitle(videos, 3));
        assertEquals(shown.getSnippet().getResourceId().getVideoID(), player.getStringExtra("videoId"));
        assertEquals(shown.getSnippet().getPlaylistId(), player.getStringExtra("playlistId"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void rowsFirstBoundOutOfOrderShowAndPlayTheirOwnVideo() throws Exception {
        RecyclerView videos = startApp().findViewById(R.id.rv_videos);
        // On the small screen, scrolling to position 3 binds rows in a different order than top to
        // bottom before row 2 is read.
        videos.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        Item shown = itemTitled(rowTitle(videos, 2));
        // The tap must play the video whose title row 2 shows, whatever row was bound last.
        row(videos, 2).findViewById(R.id.iv_play_btn).performClick();
        assertEquals(shown.getSnippet().getResourceId().getVideoID(), nextStartedActivity(PlayerActivity.class).getStringExtra("videoId"));
    }

    @Test
    public void pullToRefreshReshufflesBothRows() throws Exception {
        MainActivity main = startApp();
        SwipeRefreshLayout swipeRefresh = main.findViewById(R.id.swipe_refresh);
        Set<List<String>> orders = new HashSet<>();
        // Every pass records the playlist order of both lists, so the set gathers the distinct
        // orders seen; a size above 1 means at least one refresh changed an order.
        for (int refresh = 0; refresh < 20; refresh++) {
            orders.add(playlistsShown(main.findViewById(R.id.rv_category)));
            orders.add(playlistsShown(main.findViewById(R.id.rv_videos)));
            // Setting the spinner on first lets the assertFalse show that the refresh handler
            // turned it off again.
            swipeRefresh.setRefreshing(true);
            refresh(swipeRefresh);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(swipeRefresh.isRefreshing());
        }
        assertTrue(orders.size() > 1);
    }

    @Test
    public void theVideosAdapterHasARowPerCategoryItIsGiven() {
        // The row count equals the length of the list given: two empty categories give 2, so no
        // item data is needed for the count.
        assertEquals(2, new VideosAdapter(Arrays.asList(new CustomCategoriesModel(), new CustomCategoriesModel())).getItemCount());
    }

    /** The playlist of the video that each of the four rows shows, in row order. */
    private static List<String> playlistsShown(RecyclerView rows) throws Exception {
        List<String> playlists = new ArrayList<>();
        // Reads rows 0 to 3 through rowTitle, so all four rows must be on screen, which the
        // class's large screen allows.
        for (int i = 0; i < 4; i++) {
            playlists.add(itemTitled(rowTitle(rows, i)).getSnippet().getPlaylistId());
        }
        return playlists;
    }
}

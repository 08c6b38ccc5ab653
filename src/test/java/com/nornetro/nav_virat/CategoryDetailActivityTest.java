/*
 * Drives CategoryDetailActivity against the replacement server. The cases cover listing and
 * playing a playlist, the secondary-key retry, the maintenance toast when no key gets a body, and
 * a refused connection. Each case ends with the loading dialog dismissed.
 */
package com.nornetro.nav_virat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.nornetro.nav_virat.activities.CategoryDetailActivity;
import com.nornetro.nav_virat.activities.PlayerActivity;
import com.nornetro.nav_virat.utils.CustomProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import youtubedataapi.YouTubeDataApiServer;

public class CategoryDetailActivityTest extends AppTestBase {
    /**
     * A playlist id that the default data serves with three items.
     */
    private static final String STREET_FOOD = "PLzPgHkcZmpMZlN6RhapkPlyc2C8ql0dLj";

    private static CategoryDetailActivity open(String playListId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class).putExtra("playListId", playListId);
        return Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
    }

    private static RecyclerView listed(CategoryDetailActivity detail) {
        RecyclerView rows = detail.findViewById(R.id.rv_category_detail);
        // The adapter is set only once a body arrives, so its presence marks a finished load.
        idleUntil(() -> rows.getAdapter() != null);
        // One more idle lets the list lay out its rows so that row() finds them.
        shadowOf(Looper.getMainLooper()).idle();
        assertLoadingDialogShownAndHidden();
        return rows;
    }

    @Test
    public void listsThePlaylistPlaysAnItemAndLeavesByTheBackArrow() {
        CategoryDetailActivity detail = open(STREET_FOOD);
        RecyclerView rows = listed(detail);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Street Food: Grilled corn three ways", rowTitle(rows, 1).toString());
        assertEquals("Playlist", detail.getSupportActionBar().getTitle());

        // Clicking the second row's play button goes through the listener that initializeAdapter
        // sets, indexing items[1].
        row(rows, 1).findViewById(R.id.iv_play_btn).performClick();
        Intent player = nextStartedActivity(PlayerActivity.class);
        assertEquals("streeVid02x", player.getStringExtra("videoId"));
        assertEquals(STREET_FOOD, player.getStringExtra("playlistId"));

        // The home menu item is the action bar's back arrow, routed to onSupportNavigateUp.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void retriesARejectedPrimaryKeyWithTheSecondaryKey() throws Exception {
        // The new server accepts only the secondary key, so the first request gets no body and the
        // activity retries once.
        startServer(YouTubeDataApiServer.defaultData(), SECONDARY_KEY);
        assertEquals(3, listed(open(STREET_FOOD)).getAdapter().getItemCount());
    }

    @Test
    public void aPlaylistNotServedGivesAMaintenanceBreak() {
        // An id the server does not serve gives no body for either key, ending in the toast.
        open("PLnotServed");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Maintenance break", ShadowToast.getTextOfLatestToast());
        assertLoadingDialogShownAndHidden();
    }

    @Test
    public void aTransportFailureShowsItsMessage() {
        // With the server stopped the connection is refused, so onFailure shows the exception
        // message, which names the local address.
        server.stop();
        open(STREET_FOOD);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertLoadingDialogShownAndHidden();
    }

    private static void assertLoadingDialogShownAndHidden() {
        // The latest dialog is the activity's progress bar, and it must be dismissed whichever
        // branch ran.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressBar);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

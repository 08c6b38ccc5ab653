/*
 * Robolectric tests of SplashActivity, which fetches four playlists from the YouTube Data API test
 * server, saves them through PrefHelper and then starts MainActivity. The first test checks the
 * order of the saved categories, the thumbnail URL, progress bar timing across pause and resume,
 * and a second start in the same process. Later tests replace the server to reject keys, return an
 * empty playlist or be unreachable. Each must end in the "Maintenance break" toast with nothing
 * started, or in a dialog whose Try again button retries. The last test switches the network off
 * and checks that Try again checks again only after a full second.
 */
package com.nornetro.nav_virat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nornetro.nav_virat.activities.MainActivity;
import com.nornetro.nav_virat.activities.SplashActivity;
import com.nornetro.nav_virat.models.CustomCategoriesModel;
import com.nornetro.nav_virat.utils.PrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import youtubedataapi.YouTubeDataApiServer;

public class SplashActivityTest extends AppTestBase {
    /**
     * The four category playlist ids, in the order the saved categories must follow.
     */
    private static final String[] CATEGORY_PLAYLISTS = {"PLZJjEjanSZ0KQmLEKI0U_CHPQffIL5poN",
            "PLzPgHkcZmpMZlN6RhapkPlyc2C8ql0dLj", "PLrPV4CIjXWRr2GL3oF27vopI8w8mSGv2o", "PLAFniIMUt-Z0X3Sv5YQcEuzENS4Gjtz25"};

    @Test
    public void fetchesTheFourPlaylistsInOrderSavesThemAndOpensMain() {
        // The user leaves and comes back while it loads.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().resume().get();
        ProgressBar progressBar = splash.findViewById(R.id.progress_bar);
        int progress = progressBar.getProgress();
        // After pause and resume, 150 ms of looper time must advance the bar by exactly 2; a
        // second updater still running would advance it further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(progress + 2, progressBar.getProgress());

        // Only a started MainActivity shows that loading finished before the saved list is read.
        nextStartedActivity(MainActivity.class);
        List<CustomCategoriesModel> saved = PrefHelper.getInstance().getCategoriesList();
        assertEquals(CATEGORY_PLAYLISTS.length, saved.size());
        for (int i = 0; i < CATEGORY_PLAYLISTS.length; i++) {
            // The i-th saved category's first item must belong to the i-th playlist, so the saved
            // order follows the request order.
            assertEquals(CATEGORY_PLAYLISTS[i], saved.get(i).getItems()[0].getSnippet().getPlaylistId());
        }
        // The API's "default" thumbnail reaches thumbnailsDefault.
        assertNotNull(saved.get(0).getItems()[0].getSnippet().getThumbnails().getThumbnailsDefault().getURL());

        // Started again in the same process, as from the launcher after leaving by back.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The second start must save four categories again, not append to the first four;
        // appending would give 8.
        nextStartedActivity(MainActivity.class);
        assertEquals(CATEGORY_PLAYLISTS.length, PrefHelper.getInstance().getCategoriesList().size());
    }

    @Test
    public void retriesARejectedPrimaryKeyWithTheSecondaryKey() throws Exception {
        // The server accepts only SECONDARY_KEY, so all four categories are saved only if each
        // rejected primary key is retried with it.
        startServer(YouTubeDataApiServer.defaultData(), SECONDARY_KEY);
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextStartedActivity(MainActivity.class);
        assertEquals(CATEGORY_PLAYLISTS.length, PrefHelper.getInstance().getCategoriesList().size());
    }

    @Test
    public void keysRejectedTwiceGiveAMaintenanceBreak() throws Exception {
        // The server accepts neither key the app sends, so both attempts are rejected.
        startServer(YouTubeDataApiServer.defaultData(), "ANOTHER_KEY");
        assertMaintenanceBreak();
    }

    @Test
    public void aPlaylistWithNoItemsGivesAMaintenanceBreak() throws Exception {
        JsonObject data = YouTubeDataApiServer.defaultData();
        // The second playlist is answered with no items, and one empty playlist is enough to stop
        // loading.
        data.getAsJsonObject("playlists").add(CATEGORY_PLAYLISTS[1], new JsonArray());
        startServer(data, YouTubeDataApiServer.PRIMARY_KEY);
        assertMaintenanceBreak();
    }

    private void assertMaintenanceBreak() {
        // Waits until the splash finishes, then requires the toast and no started activity, so
        // MainActivity must not open on a failed load.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(splash::isFinishing);
        assertEquals("Maintenance break", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aTransportFailureShowsItsMessageAndTryAgainGoesOn() throws Exception {
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertFalse(splash.isFinishing());

        // The server is started again before Try again is tapped, and one second of looper time
        // lets the retried load run through to MainActivity.
        startServer(YouTubeDataApiServer.defaultData(), YouTubeDataApiServer.PRIMARY_KEY);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        nextStartedActivity(MainActivity.class);
        assertEquals(CATEGORY_PLAYLISTS.length, PrefHelper.getInstance().getCategoriesList().size());
    }

    @Test
    public void withoutNetworkTryAgainChecksAgainAfterOneSecond() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, so the splash shows the "Unable to connect"
        // dialog instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unable to connect", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please check your internet connection and try again.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // At 999 ms the old dialog is closed and no new one has appeared; the last millisecond
        // reaches one second, and since the network is still off a new dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
    }
}

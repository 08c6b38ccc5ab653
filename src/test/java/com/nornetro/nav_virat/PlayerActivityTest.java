/*
 * Robolectric tests of PlayerActivity against the YouTube Data API test server, each opening the
 * screen from an intent with a video id and a playlist id. Once the statistics answer has filled
 * the likes text, the screen must show the title, like and view counts and five related videos.
 * Its play button must hand the video to the player, and a related row must open another player.
 * Other tests cover a key rejected once, an unknown playlist, and a statistics call that is
 * unreadable or rejected; the last three must end on a toast, and the last two also finish the
 * screen. The final test only builds a Retrofit call and checks its path.
 */
package com.nornetro.nav_virat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nornetro.nav_virat.activities.PlayerActivity;
import com.nornetro.nav_virat.api.RetrofitHelper;
import com.nornetro.nav_virat.interfaces.ApiServices;
import com.nornetro.nav_virat.models.playLists.Item;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import youtubedataapi.YouTubeDataApiServer;

public class PlayerActivityTest extends AppTestBase {
    /**
     * A playlist id from the server's default data; the screens opened here pass it as their
     * playlist.
     */
    private static final String MORNING_YOGA = "PLZJjEjanSZ0KQmLEKI0U_CHPQffIL5poN";

    /**
     * Only drives the activity through setup and returns; it does not wait for any answer from the
     * server.
     */
    private static PlayerActivity open(String videoId, String playlistId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("videoId", videoId).putExtra("playlistId", playlistId);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /**
     * The likes text is filled from the statistics answer, so waiting for it means the data has
     * arrived; one more idle runs the work posted after it.
     */
    private static PlayerActivity shown(String videoId) {
        PlayerActivity player = open(videoId, MORNING_YOGA);
        TextView likes = player.findViewById(R.id.tv_likes);
        idleUntil(() -> likes.length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void showsTheVideoItsStatisticsAndFiveRelatedVideosAndPlaysIt() throws Exception {
        PlayerActivity player = shown("morniVid02x");
        // Expected counts are read from the server's own default data, so the test follows that
        // data instead of fixed numbers.
        JsonObject statistics = YouTubeDataApiServer.defaultData().getAsJsonObject("statistics").getAsJsonObject("morniVid02x");
        assertEquals("Morning Yoga: Ten minute stretch", ((TextView) player.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals(statistics.get("likeCount").getAsString() + " Likes", ((TextView) player.findViewById(R.id.tv_likes)).getText().toString());
        // The views text begins with " - " because it follows the likes on the same line.
        assertEquals(" - " + statistics.get("viewCount").getAsString() + " Views", ((TextView) player.findViewById(R.id.tv_views)).getText().toString());
        RecyclerView related = player.findViewById(R.id.rv_related_videos);
        assertEquals(5, related.getAdapter().getItemCount());

        // Clearing the log makes the first YouTubePlayer entry the one caused by this tap.
        ShadowLog.clear();
        player.findViewById(R.id.iv_play_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, player.findViewById(R.id.iv_play_btn).getVisibility());
        assertEquals("loadVideo morniVid02x", ShadowLog.getLogsForTag("YouTubePlayer").get(0).msg);

        Item relatedItem = itemTitled(rowTitle(related, 1));
        // A related row opens a new player for its own video and passes the same playlist on.
        row(related, 1).performClick();
        Intent next = nextStartedActivity(PlayerActivity.class);
        assertEquals(relatedItem.getSnippet().getResourceId().getVideoID(), next.getStringExtra("videoId"));
        assertEquals(MORNING_YOGA, next.getStringExtra("playlistId"));
    }

    @Test
    public void retriesARejectedPrimaryKeyWithTheSecondaryKey() throws Exception {
        // The server here accepts only SECONDARY_KEY, so the likes text can be filled only if the
        // rejected primary key was retried with the secondary one.
        startServer(YouTubeDataApiServer.defaultData(), SECONDARY_KEY);
        shown("morniVid01x");
    }

    @Test
    public void aPlaylistNotServedGivesAMaintenanceBreak() {
        // The server has no items for this playlist id, and the screen must answer with the
        // "Maintenance break" toast.
        open("morniVid01x", "PLnotServed");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Maintenance break", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedStatisticsCallClosesTheScreen() throws Exception {
        JsonObject data = YouTubeDataApiServer.defaultData();
        // A plain string where an object belongs makes the statistics answer unparsable; Gson's
        // message names BEGIN_OBJECT, and the toast must carry it while the screen finishes.
        data.getAsJsonObject("statistics").addProperty("morniVid01x", "unreadable");
        startServer(data, YouTubeDataApiServer.PRIMARY_KEY);
        PlayerActivity player = open("morniVid01x", MORNING_YOGA);
        idleUntil(player::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("BEGIN_OBJECT"));
    }

    @Test
    public void aRejectedStatisticsCallHidesTheLoadingDialogAndCloses() throws Exception {
        // The playlist call is sent on to the replacement; the statistics call is rejected.
        HttpServer rejecting = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Playlist requests are redirected with 307 to the real server with the same query string,
        // and every other request gets 403, so only the statistics call fails.
        rejecting.createContext("/", exchange -> {
            boolean playlist = exchange.getRequestURI().getPath().endsWith("/playlistItems");
            exchange.getResponseHeaders().set("Location", server.baseUrl() + "playlistItems?" + exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(playlist ? 307 : 403, -1);
            exchange.close();
        });
        rejecting.start();
        // The client's base URL comes from this system property, which must be set before open so
        // the screen's calls reach the rejecting server.
        System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, "http://127.0.0.1:" + rejecting.getAddress().getPort() + "/youtube/v3/");
        PlayerActivity player = open("morniVid01x", MORNING_YOGA);
        idleUntil(player::isFinishing);
        // stop(0) closes the server without waiting for open exchanges.
        rejecting.stop(0);
        assertEquals("Maintenance break", ShadowToast.getTextOfLatestToast());
        // The loading dialog must be hidden, not left showing, when the screen closes after the
        // rejected call.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theChannelSearchBuildsItsCall() {
        // Only the request is built, never sent: request() on a Retrofit call gives the request
        // without executing it, so no server is needed to check the path.
        ApiServices api = new RetrofitHelper().getInstance().create(ApiServices.class);
        assertEquals("/youtube/v3/playlistItems", api.getVideoDetails("key", "channel", "snippet", "date", "5", "video").request().url().encodedPath());
    }
}

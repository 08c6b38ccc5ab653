// Stand-in for the YouTube Android Player API, which no registry serves and which needs the
// device's YouTube service: a plain replacement with only the members the app calls.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * The activity that hosts a YouTubePlayerView.
 */
public class YouTubeBaseActivity extends Activity {
}

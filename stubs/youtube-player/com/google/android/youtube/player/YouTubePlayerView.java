// Stand-in for the YouTube Android Player API, which no registry serves and which needs the
// device's YouTube service: a plain replacement with only the members the app calls.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Shows nothing; its player logs the video it is asked to load.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports success on the main looper after this call returns, as the service answers later.
     */
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new YouTubePlayer() {
                    @Override
                    public void loadVideo(String videoId) {
                        Log.i("YouTubePlayer", "loadVideo " + videoId);
                    }
                }, false);
            }
        });
    }
}

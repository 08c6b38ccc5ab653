// Stand-in for the YouTube Android Player API, which no registry serves and which needs the
// device's YouTube service: a plain replacement with only the members the app calls.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

/**
 * An image view whose loader logs the video asked for and reports it loaded; it fetches no image.
 */
public class YouTubeThumbnailView extends ImageView {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports success on the main looper after this call returns, as the service answers later.
     */
    public void initialize(String developerKey, final OnInitializedListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubeThumbnailView.this, new Loader());
            }
        });
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    private class Loader implements YouTubeThumbnailLoader {
        private OnThumbnailLoadedListener listener;

        @Override
        public void setVideo(final String videoId) {
            Log.i("YouTubeThumbnailLoader", "setVideo " + videoId);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onThumbnailLoaded(YouTubeThumbnailView.this, videoId);
                    }
                }
            });
        }

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
            this.listener = listener;
        }

        @Override
        public void release() {
            listener = null;
        }
    }
}

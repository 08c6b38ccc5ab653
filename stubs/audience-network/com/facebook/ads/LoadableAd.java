// Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: a plain
// replacement with only the members the app calls. Its ads load at once and have no content.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Loading shared by both kinds of ad: the load is reported on the main looper after loadAd
 * returns, as the network answers later.
 */
abstract class LoadableAd<L extends AdListener> implements Ad {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    L listener;
    boolean loaded;

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdLoaded(LoadableAd.this);
            }
        });
    }

    /**
     * A destroyed ad is no longer loaded, and a load still under way reports nothing.
     */
    public void destroy() {
        loaded = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}

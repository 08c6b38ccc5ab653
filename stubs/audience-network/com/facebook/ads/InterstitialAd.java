// Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: a plain
// replacement with only the members the app calls. Its ads load at once and have no content.
package com.facebook.ads;

import android.content.Context;

/**
 * Loaded from the load until it is shown or destroyed. Showing reports it displayed, then
 * dismissed, on the main looper.
 */
public class InterstitialAd extends LoadableAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }
}

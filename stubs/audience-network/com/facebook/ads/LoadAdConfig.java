// Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: a plain
// replacement with only the members the app calls. Its ads load at once and have no content.
package com.facebook.ads;

/**
 * What buildLoadAdConfig gives: it builds itself, carrying the listener to loadAd.
 */
public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}

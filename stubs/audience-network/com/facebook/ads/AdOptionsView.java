// Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: a plain
// replacement with only the members the app calls. Its ads load at once and have no content.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}

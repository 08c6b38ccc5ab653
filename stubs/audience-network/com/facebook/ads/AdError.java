// Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: a plain
// replacement with only the members the app calls. Its ads load at once and have no content.
package com.facebook.ads;

/**
 * Never reported by the stand-in, whose ads always load.
 */
public class AdError {

    public String getErrorMessage() {
        return "";
    }
}

// Stand-in for the YouTube Android Player API, which no registry serves and which needs the
// device's YouTube service: a plain replacement with only the members the app calls.
package com.google.android.youtube.player;

/**
 * Why an initialization failed; the stand-in always succeeds, so it never reports one.
 */
public enum YouTubeInitializationResult {
}

// Stand-in for com.google.android.youtube.player.YouTubeStandalonePlayer (YouTube Android Player
// API; no registry serves it). Written from the app's callers only. The YouTube player app is not
// rebuilt: the intent simply views the video's web address.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent that plays a video full screen.
 */
public final class YouTubeStandalonePlayer {

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        // developerKey ignored; the library targets the YouTube app's standalone player.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
    }
}

// Stand-in for a task of the YouTube Android Player API's internals, under the obfuscated name that
// the project's own n uses: n's service callback posts it when a thumbnail arrives. The YouTube
// service is not rebuilt, so no thumbnail arrives that way and the task does nothing.
package com.google.android.youtube.player.a;

import android.graphics.Bitmap;

final class l implements Runnable {

    l(n.a_2 callback, boolean success, boolean roundedCorners, Bitmap thumbnail, String videoId) {
    }

    @Override
    public void run() {
    }
}

// Stand-in for a task of the YouTube Android Player API's internals, under the obfuscated name that
// the project's own n uses: n's service callback posts it when a thumbnail fails. The YouTube
// service is not rebuilt, so no failure arrives that way and the task does nothing.
package com.google.android.youtube.player.a;

final class m implements Runnable {

    m(n.a_2 callback, boolean success, boolean roundedCorners, String error) {
    }

    @Override
    public void run() {
    }
}

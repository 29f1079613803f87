// Stand-in for com.google.android.youtube.player.YouTubeThumbnailLoader (YouTube Android Player
// API; no registry serves it). Written from the app's callers and the project's own
// com.google.android.youtube.player.a.a_2, which implements it.
package com.google.android.youtube.player;

/**
 * Loads the thumbnail of a video into a YouTubeThumbnailView.
 */
public interface YouTubeThumbnailLoader {

    /**
     * Why a thumbnail could not be loaded.
     */
    enum ErrorReason {
        UNKNOWN
    }

    /**
     * Told when the thumbnail of a video is shown, or could not be loaded.
     */
    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    void release();

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    /**
     * Single videos only; the library also loads playlists, stepped with next and previous.
     */
    void setVideo(String videoId);
}

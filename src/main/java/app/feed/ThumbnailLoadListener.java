package app.feed;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Installed on each thumbnail loader after a request. A load success is passed on to the slot's
 * listener, then that same loader is released.
 */
class ThumbnailLoadListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final ThumbnailInitListener outer;
    final YouTubeThumbnailLoader loader;

    ThumbnailLoadListener(ThumbnailInitListener thumbnailInitListener, YouTubeThumbnailLoader youTubeThumbnailLoader) {
        this.outer = thumbnailInitListener;
        this.loader = youTubeThumbnailLoader;
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
        this.outer.listener.onThumbnailLoaded(thumbnailView, videoId);
        this.loader.release();
    }

    /**
     * Load errors are ignored, so the thumbnail view keeps whatever it showed before.
     */
    @Override
    public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
    }
}

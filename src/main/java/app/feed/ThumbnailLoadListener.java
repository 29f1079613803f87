package app.feed;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Installed on each thumbnail loader after a request. A load success makes one call on that same
 * loader.
 */
class ThumbnailLoadListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final ThumbnailInitListener outer;
    final YouTubeThumbnailLoader player;

    ThumbnailLoadListener(ThumbnailInitListener thumbnailInitListener, YouTubeThumbnailLoader youTubeThumbnailLoader) {
        this.outer = thumbnailInitListener;
        this.player = youTubeThumbnailLoader;
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
        this.player.release();
    }

    /**
     * Load errors are ignored, so the thumbnail view keeps whatever it showed before.
     */
    @Override
    public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
    }
}

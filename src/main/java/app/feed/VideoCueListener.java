package app.feed;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Passes a loaded thumbnail on to the cell's listener, then releases the thumbnail loader. On a
 * load error nothing is released.
 */
class VideoCueListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final ThumbnailBindListener thumbListener;
    final YouTubeThumbnailLoader loader;

    VideoCueListener(ThumbnailBindListener thumbListener, YouTubeThumbnailLoader loader) {
        this.thumbListener = thumbListener;
        this.loader = loader;
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
        thumbListener.playerListener.onThumbnailLoaded(youTubeThumbnailView, s);
        loader.release();
    }

    @Override
    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

    }
}

package app.feed;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Releases the thumbnail loader once its thumbnail has loaded. On a load error nothing is
 * released.
 */
class VideoCueListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final ThumbnailBindListener thumbListener;
    final YouTubeThumbnailLoader player;

    VideoCueListener(ThumbnailBindListener thumbListener, YouTubeThumbnailLoader player) {
        this.thumbListener = thumbListener;
        this.player = player;
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
        player.release();
    }

    @Override
    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

    }
}

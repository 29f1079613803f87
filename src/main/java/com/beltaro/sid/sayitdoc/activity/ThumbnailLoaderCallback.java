package com.beltaro.sid.sayitdoc.activity;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.android.youtube.player.YouTubeThumbnailLoader;

/**
 * The overload taking an error reason does nothing. The one taking a video id calls release() on the
 * loader held here.
 */
class ThumbnailLoaderCallback implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final YouTubeThumbnailLoader thumbnailLoader;
    final ThumbnailLoadListener outerActivity;

    ThumbnailLoaderCallback(ThumbnailLoadListener outerActivity, YouTubeThumbnailLoader thumbnailLoader) {
        this.outerActivity = outerActivity;
        this.thumbnailLoader = thumbnailLoader;
    }

    @Override
    public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
        thumbnailLoader.release();
    }
}

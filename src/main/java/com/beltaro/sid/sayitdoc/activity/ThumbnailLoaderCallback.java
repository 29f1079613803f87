package com.beltaro.sid.sayitdoc.activity;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.android.youtube.player.e_2;

/**
 * The overload taking an error reason does nothing. The one taking a video id calls a() on the
 * loader held here.
 */
class ThumbnailLoaderCallback implements e_2.b_2 {
    final e_2 thumbnailLoader;
    final ThumbnailLoadListener outerActivity;

    ThumbnailLoaderCallback(ThumbnailLoadListener outerActivity, e_2 thumbnailLoader) {
        this.outerActivity = outerActivity;
        this.thumbnailLoader = thumbnailLoader;
    }

    @Override
    public void a(YouTubeThumbnailView thumbnailView, e_2.a_2 errorReason) {

    }

    @Override
    public void a(YouTubeThumbnailView thumbnailView, String videoId) {
        thumbnailLoader.a();
    }
}

/*
 * Makes a YouTube thumbnail view visible once the loader reports its image loaded, so the view can
 * stay hidden until then. A load error leaves the view's visibility unchanged.
 */
package app.feed;

import android.view.View;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

class ThumbnailVisibilityListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final HomeFragment.VideoAdapter holder;

    ThumbnailVisibilityListener(HomeFragment.VideoAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
        youTubeThumbnailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

    }
}

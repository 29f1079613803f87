/*
 * Reacts to thumbnail loads for TimelineFragment's VideoAdapter. A loaded thumbnail view is made
 * visible; an error does nothing, so the view keeps whatever visibility it had.
 */
package app.feed;

import android.view.View;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

class ThumbnailListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final TimelineFragment.VideoAdapter adapter;

    ThumbnailListener(TimelineFragment.VideoAdapter videoAdapter) {
        adapter = videoAdapter;
    }

    @Override
    public void onThumbnailError(YouTubeThumbnailView view, YouTubeThumbnailLoader.ErrorReason reason) {
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView view, String videoId) {
        view.setVisibility(View.VISIBLE);
    }
}

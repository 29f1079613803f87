/*
 * YouTube thumbnail callback for the VideoAdapter of VideoSeeFullPostActivity. A thumbnail view
 * becomes visible only once its image has loaded; on error its visibility is left as it was.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.android.youtube.player.YouTubeThumbnailLoader;

class ThumbnailListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final VideoSeeFullPostActivity.VideoAdapter adapter;

    ThumbnailListener(VideoSeeFullPostActivity.VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
        // The second argument is the loaded video's id; it is not needed because only visibility
        // changes.
        youTubeThumbnailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
        // Thumbnail errors are ignored.
    }
}

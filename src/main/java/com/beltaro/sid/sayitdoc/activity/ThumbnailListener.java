package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.android.youtube.player.e_2;

/**
 * Listener for thumbnail loads in VideoSeeFullPostActivity's video list. The view becomes visible
 * once a thumbnail loads, and an error leaves it as it was.
 */
class ThumbnailListener implements e_2.b_2 {
    final VideoSeeFullPostActivity.VideoAdapter adapter;

    ThumbnailListener(VideoSeeFullPostActivity.VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(YouTubeThumbnailView youTubeThumbnailView, String s) {
        youTubeThumbnailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(YouTubeThumbnailView youTubeThumbnailView, e_2.a_2 errorReason) {
        // Thumbnail errors are ignored.
    }
}

package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.VideoSeeFullPostActivity;

/**
 * Opens the full-post video screen for the clicked item's video.
 */
class VideoClickListener implements View.OnClickListener {
    final ThumbnailInitListener initListener;

    VideoClickListener(ThumbnailInitListener initListener) {
        this.initListener = initListener;
    }

    @Override
    public void onClick(View v) {
        // The post id always comes from the first entry of videos, so an empty list throws
        // IndexOutOfBoundsException here.
        initListener.adapter.outer.startActivity(
                new Intent(initListener.adapter.outer.getActivity(), VideoSeeFullPostActivity.class)
                        .putExtra("video_id", initListener.itemHolder.videoId)
                        .putExtra("post_id", initListener.adapter.videos.get(0).getVpostId()));
    }
}

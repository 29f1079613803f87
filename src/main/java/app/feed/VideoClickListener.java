package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.VideoSeeFullPostActivity;

/**
 * Opens the full-post video screen for the clicked item's video.
 */
class VideoClickListener implements View.OnClickListener {
    final ThumbnailInitListener holder;

    VideoClickListener(ThumbnailInitListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The post id always comes from the first entry of videos, so an empty list throws
        // IndexOutOfBoundsException here.
        holder.holder.outer.startActivity(
                new Intent(holder.holder.outer.getActivity(), VideoSeeFullPostActivity.class)
                        .putExtra("video_id", holder.itemHolder.videoId)
                        .putExtra("post_id", holder.holder.videos.get(0).getVpostId()));
    }
}

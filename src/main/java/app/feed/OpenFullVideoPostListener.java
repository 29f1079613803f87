/*
 * Opens VideoSeeFullPostActivity from the "+ N more" tile. It passes whatever videoId the holder
 * last stored and the post id of the adapter's first video, so the video list must not be empty.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.VideoSeeFullPostActivity;

class OpenFullVideoPostListener implements View.OnClickListener {
    final ThumbnailBindListener thumbHolder;

    OpenFullVideoPostListener(ThumbnailBindListener thumbListener) {
        this.thumbHolder = thumbListener;
    }

    @Override
    public void onClick(View v) {
        thumbHolder.adapter.fragment.startActivity(new Intent(thumbHolder.adapter.fragment.getContext(), VideoSeeFullPostActivity.class).putExtra("video_id", thumbHolder.viewHolder.videoId).putExtra("post_id", thumbHolder.adapter.videos.get(0).getVpostId()));

    }
}

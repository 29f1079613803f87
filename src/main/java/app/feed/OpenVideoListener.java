/*
 * Click handler on a video thumbnail that opens VideoSeeFullPostActivity. It passes the video id
 * held in the row's view holder and the post id of the adapter's first video.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.VideoSeeFullPostActivity;

class OpenVideoListener implements View.OnClickListener {
    final TimelineFragment.VideoAdapter holder;
    final TimelineFragment.VideoAdapter.VideoViewHolder itemHolder;

    OpenVideoListener(TimelineFragment.VideoAdapter videoAdapter, TimelineFragment.VideoAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoAdapter;
        this.itemHolder = videoViewHolder;
    }

    @Override
    public void onClick(View v) {
        // ThumbnailInitListener fills videoId in the holder for slots 0 to 2 when it requests
        // their thumbnails.
        this.holder.outer.startActivity(new Intent(this.holder.outer.getActivity(), VideoSeeFullPostActivity.class).putExtra("video_id", this.itemHolder.videoId).putExtra("post_id", this.holder.videos.get(0).getVpostId()));
    }
}

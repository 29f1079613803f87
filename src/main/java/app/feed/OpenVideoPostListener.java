/*
 * Opens VideoSeeFullPostActivity for a home video cell, passing the holder's videoId and the post
 * id of the adapter's first video. The post id is the same whichever cell is tapped, and the video
 * list must hold at least one entry.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.VideoSeeFullPostActivity;

class OpenVideoPostListener implements View.OnClickListener {
    final HomeFragment.VideoAdapter adapter;
    final HomeFragment.VideoAdapter.VideoHolder viewHolder;

    OpenVideoPostListener(HomeFragment.VideoAdapter adapter, HomeFragment.VideoAdapter.VideoHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.startActivity(new Intent(adapter.fragment.getContext(), VideoSeeFullPostActivity.class).putExtra("video_id", viewHolder.videoId).putExtra("post_id", adapter.videos.get(0).getVpostId()));

    }
}

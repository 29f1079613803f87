/*
 * Click handler that starts VideoSeeFullPostActivity for the feed entry at a fixed adapter
 * position.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.VideoSeeFullPostActivity;

/**
 * Video list of a Home feed row: opens the post's videos in VideoSeeFullPostActivity.
 */
class HomeVideoListClickListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter adapter;
    final HomeFragment.FeedAdapter.FeedHolder holder;
    /**
     * Looked up in feedList only on click, so the id sent belongs to whatever post sits at this
     * index then. An index past the end of the list throws.
     */
    final int position;

    HomeVideoListClickListener(HomeFragment.FeedAdapter adapter, HomeFragment.FeedAdapter.FeedHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.startActivity(new Intent(adapter.fragment.getContext(), VideoSeeFullPostActivity.class).putExtra("post_id", adapter.fragment.feedList.get(position).getPostId()));
    }
}

/*
 * Click handler that opens SeeAllPostActivity with the post_id of the feedList entry at the
 * position fixed when the listener was made.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.SeeAllPostActivity;

/**
 * Post image on the Home feed: opens the post in SeeAllPostActivity.
 */
class PostListClickListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter adapter;
    /**
     * Index into feedList read at click time, so it must still point at the post that was bound.
     */
    final int position;

    PostListClickListener(HomeFragment.FeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.startActivity(new Intent(adapter.fragment.getContext(), SeeAllPostActivity.class).putExtra("post_id", adapter.fragment.feedList.get(position).getPostId()));
    }
}

/*
 * Opens SeeAllPostActivity for the timeline post at the stored position. The fragment's posts list
 * is read when tapped, so the id sent as "post_id" comes from whichever entry holds that index at
 * that moment.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.SeeAllPostActivity;

class SeeAllPostsClickListener implements View.OnClickListener {
    final TimelineFragment.PostAdapter adapter;
    final int position;

    SeeAllPostsClickListener(TimelineFragment.PostAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.startActivity(new Intent(adapter.fragment.getContext(), SeeAllPostActivity.class).putExtra("post_id", adapter.fragment.posts.get(position).getPostId()));

    }
}

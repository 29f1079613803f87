/*
 * Opens ShareListActivity for one post when the attached view is tapped, passing the post's id as
 * the "post_id" extra and starting it from the adapter's fragment.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import app.model.Post;

import com.beltaro.sid.sayitdoc.activity.ShareListActivity;
import app.feed.TimelineFragment.PostAdapter;

class ShareClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final Post post;

    ShareClickListener(PostAdapter postAdapter, Post post) {
        this.adapter = postAdapter;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        this.adapter.fragment.startActivity(new Intent(this.adapter.fragment.getActivity(), ShareListActivity.class).putExtra("post_id", this.post.getPostId()));
    }
}

/*
 * Launches CommentListActivity for one feed post, using the post object captured when the listener
 * was made rather than a list lookup, so it stays tied to that post even if the feed changes.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.Post;
import com.beltaro.sid.sayitdoc.activity.CommentListActivity;

class CommentsOpenClickListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter adapter;
    final Post post;

    CommentsOpenClickListener(HomeFragment.FeedAdapter adapter, Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    /**
     * Opens the comment list for the captured post. The author's access key is sent as
     * post_access_key.
     */
    public void onClick(View view) {
        Context context = this.adapter.fragment.getActivity();
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("post_id", this.post.getPostId());
        // The post's author must be non-null, as its key is read here.
        intent.putExtra("post_access_key", this.post.getAuthor().getSendAccessKey());
        this.adapter.fragment.startActivity(intent);
    }
}

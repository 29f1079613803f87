/*
 * Opens the comment list screen for one post when its view is clicked, starting it from the
 * fragment held by the adapter passed in.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.CommentListActivity;

import app.model.Post;

class CommentClickListener implements View.OnClickListener {
    final TimelineFragment.PostAdapter holder;
    final Post post;

    CommentClickListener(TimelineFragment.PostAdapter holder, Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        // Both the post id and the author's send access key go along as extras, so the list screen
        // gets the post and its author together.
        holder.fragment.startActivity(new Intent(holder.fragment.getActivity(), CommentListActivity.class)
                .putExtra("post_id", post.getPostId())
                .putExtra("post_access_key", post.getAuthor().getSendAccessKey()));
    }
}

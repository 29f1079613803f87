/*
 * Opens the screen that lists a post's likes when the like count is clicked. Only the post id is
 * passed as an extra, and the activity is started from the adapter's fragment.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.LikeTotalActivity;

import app.model.Post;

class LikeCountClickListener implements View.OnClickListener {
    final TimelineFragment.PostAdapter holder;
    final Post post;

    LikeCountClickListener(TimelineFragment.PostAdapter holder, Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.startActivity(new Intent(holder.fragment.getActivity(), LikeTotalActivity.class).putExtra("post_id", post.getPostId()));
    }
}

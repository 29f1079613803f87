/*
 * Opens LikeTotalActivity for the post held by the LikeClickListener that created this listener,
 * passing that post's id under the "post_id" extra.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.LikeTotalActivity;

class LikeTotalClickListener implements View.OnClickListener {
    final LikeClickListener likeListener;

    LikeTotalClickListener(LikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void onClick(View v) {
        likeListener.adapter.fragment.startActivity(new Intent(likeListener.adapter.fragment.getContext(), LikeTotalActivity.class).putExtra("post_id", likeListener.post.getPostId()));

    }
}

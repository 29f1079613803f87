package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.LikeTotalActivity;

/**
 * Opens the list of users who liked the post, passing the post id as the post_id extra.
 */
class LikeTotalClickListener2 implements View.OnClickListener {

    final LikeClickListener2 parent;
    LikeTotalClickListener2(LikeClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.fragment.startActivity(new Intent(parent.adapter.fragment.getActivity(), LikeTotalActivity.class)
                .putExtra("post_id", parent.friend.getPostId()));
    }
}

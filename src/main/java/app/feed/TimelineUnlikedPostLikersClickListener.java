/*
 * Starts LikeTotalActivity for the post held by the unlike listener it was built from. The post id
 * is read through parent.friend at click time.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.LikeTotalActivity;

/**
 * Opens the list of users who liked the post, passing the post id as the post_id extra.
 */
class TimelineUnlikedPostLikersClickListener implements View.OnClickListener {

    final TimelineUnlikeClickListener parent;
    TimelineUnlikedPostLikersClickListener(TimelineUnlikeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Started through the fragment, so the fragment must still be attached; getActivity()
        // supplies the Intent's context.
        parent.adapter.fragment.startActivity(new Intent(parent.adapter.fragment.getActivity(), LikeTotalActivity.class)
                .putExtra("post_id", parent.friend.getPostId()));
    }
}

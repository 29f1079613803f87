/*
 * Click handler built with a LikeButtonListener. On each tap it reads that listener's adapter and
 * post and opens LikeTotalActivity with the post id.
 */
package app.feed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.LikeTotalActivity;

class HomeUnlikedPostLikersClickListener implements View.OnClickListener {
    /**
     * Supplies both the fragment and the post at click time.
     */
    final LikeButtonListener listener;

    HomeUnlikedPostLikersClickListener(LikeButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Opens LikeTotalActivity for the post held by the owning LikeButtonListener, passing its
        // id under "post_id".
        Fragment fragment = listener.adapter.fragment;
        fragment.startActivity(new Intent(fragment.getActivity(), LikeTotalActivity.class).putExtra("post_id", listener.post.getPostId()));
    }
}

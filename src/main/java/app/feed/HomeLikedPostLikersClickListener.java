/*
 * Click handler on the like-summary text set up by HomeLikeClickListener. It opens
 * LikeTotalActivity with the liked post's id under "post_id", using the fragment reached through
 * that listener's adapter.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.LikeTotalActivity;

class HomeLikedPostLikersClickListener implements View.OnClickListener {
    /**
     * The like listener that created this one; the fragment and the post are both read through it
     * at click time.
     */
    final HomeLikeClickListener holder;

    HomeLikedPostLikersClickListener(HomeLikeClickListener holder) {
        this.holder = holder;
    }

    /**
     * Takes the post from the enclosing like listener, so it always opens likes for the post that
     * was just liked.
     */
    public void onClick(View view) {
        Context context = this.holder.adapter.fragment.getActivity();
        Intent intent = new Intent(context, LikeTotalActivity.class);
        intent.putExtra("post_id", this.holder.post.getPostId());
        this.holder.adapter.fragment.startActivity(intent);
    }
}

/*
 * Click handler that opens LikeTotalActivity for a feed item, passing the item's post id under the
 * extra key "post_id"; it sends the post id, not the ad id.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.LikeTotalActivity;
import app.model.Post;

class OpenLikeListListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter holder;
    final Post item;

    OpenLikeListListener(HomeFragment.FeedAdapter feedAdapter, Post post) {
        this.holder = feedAdapter;
        this.item = post;
    }

    @Override
    public void onClick(View v) {
        this.holder.fragment.startActivity(new Intent(this.holder.fragment.getActivity(), LikeTotalActivity.class).putExtra("post_id", this.item.getPostId()));
    }
}

/*
 * Click handler on a feed post that opens ShareListActivity with the post's id in the "post_id"
 * extra. The post is the one captured when the listener was built, not one looked up by position.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.ShareListActivity;
import app.feed.HomeFragment.FeedAdapter;
import app.model.Post;

class OpenShareListClickListener implements View.OnClickListener {
    final FeedAdapter holder;
    final Post post;

    OpenShareListClickListener(FeedAdapter holder , Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        Intent first = (new Intent(holder.fragment.getActivity(), ShareListActivity.class)).putExtra("post_id", post.getPostId());
        holder.fragment.startActivity(first);
    }
}

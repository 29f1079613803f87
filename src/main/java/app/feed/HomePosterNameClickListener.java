/*
 * Click handler on a post's author that opens either MyProfileActivity or BusinessProfileActivity
 * for that author. The screen is chosen by the holder's authorStatus, read at click time. The
 * author's access key and name come from the Post given when the listener was built. Each target
 * screen expects the access key under its own extra key.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileActivity;
import app.feed.HomeFragment.FeedAdapter;
import app.feed.HomeFragment.FeedAdapter.FeedHolder;
import app.model.Post;

/**
 * Opens the poster's profile from a feed post, choosing the screen by the row's authorStatus.
 */
class HomePosterNameClickListener implements View.OnClickListener {
    final FeedAdapter holder;
    /**
     * Read only for authorStatus, so a rebind that changes it also changes which screen this
     * listener opens.
     */
    final FeedHolder viewHolder;
    final Post post;

    HomePosterNameClickListener(FeedAdapter showImageClickListener, FeedHolder viewHolder, Post post) {
        this.holder = showImageClickListener;
        this.viewHolder = viewHolder;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        // 1 opens a personal profile and 2 a business profile. Any other value makes the tap do
        // nothing.
        switch (viewHolder.authorStatus) {
            case 1:
                Intent first = (new Intent(holder.fragment.getActivity(), MyProfileActivity.class));
                // The author's getSendAccessKey value goes in the access-key extra and getUserName
                // in tolbar_name.
                first.putExtra("send_accesskey", post.getAuthor().getSendAccessKey());
                first.putExtra("tolbar_name", post.getAuthor().getUserName());
                holder.fragment.startActivity(first);
                break;
            case 2:
                Intent second = (new Intent(holder.fragment.getActivity(), BusinessProfileActivity.class));
                second.putExtra("busi_access_key", post.getAuthor().getSendAccessKey());
                second.putExtra("tolbar_name", post.getAuthor().getUserName());
                // user_tag carries its own name as its value, and only BusinessProfileActivity
                // receives it.
                second.putExtra("user_tag", "user_tag");
                holder.fragment.startActivity(second);
                break;
        }
    }
}

/*
 * Click handler for a feed row's like button. It sends the like through HomeFragment.likePost,
 * swaps the like icon for the unlike icon and rebuilds the row's like-summary text. The text
 * depends on two inputs, the post's liked-count string from the server and the holder's
 * likeStatus. The values worked out along the way are stored back on the FeedHolder in likeCount,
 * totalLikes and otherLikes. The summary then becomes a link to the likers list through
 * HomeLikedPostLikersClickListener, which reads the post from this listener.
 */
package app.feed;

import android.view.View;

import app.model.Post;

/**
 * Handles a like tap on a feed row. The text is derived from the post's liked count string and the
 * holder's likeStatus.
 */
class HomeLikeClickListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter adapter;
    /**
     * The post as bound when this listener was created. Its liked count is read on every tap, but
     * nothing here increases it, so repeated taps produce the same text.
     */
    final Post post;
    /**
     * likeStatus on this holder is read as an input; likeCount, totalLikes and otherLikes are
     * written as outputs.
     */
    final HomeFragment.FeedAdapter.FeedHolder viewHolder;

    HomeLikeClickListener(HomeFragment.FeedAdapter adapter, Post post, HomeFragment.FeedAdapter.FeedHolder viewHolder) {
        this.adapter = adapter;
        this.post = post;
        this.viewHolder = viewHolder;
    }

    public void onClick(View view) {
        // Marks the post as liked and rewrites the like summary text
        this.adapter.fragment.likePost(this.post.getPostId());
        this.viewHolder.unlikeImage.setVisibility(View.VISIBLE);
        this.viewHolder.likeImage.setVisibility(View.GONE);
        // parseInt throws on a null or non-numeric liked count.
        this.viewHolder.likeCount = Integer.parseInt(this.post.getLikedCount());
        // A zero count shows only "You liked this" and skips the block below.
        if (this.viewHolder.likeCount == 0) {
            this.viewHolder.likeTotal.setVisibility(View.VISIBLE);
            this.viewHolder.likeTotal.setText("You liked this");
        } else {
            // likeStatus 0 shows the raw server count without "You". The block further down
            // overwrites this text whenever the count is positive.
            if (this.viewHolder.likeStatus == 0) {
                this.viewHolder.likeTotal.setVisibility(View.VISIBLE);
                this.viewHolder.likeTotal.setText(new StringBuilder().append(this.post.getLikedCount()).append(" liked this").toString());
            } else {
                // otherLikes is the count minus one, leaving out the current user; a count of "3"
                // gives "2".
                this.viewHolder.likeTotal.setVisibility(View.VISIBLE);
                this.viewHolder.totalLikes = Integer.parseInt(this.post.getLikedCount());
                this.viewHolder.otherLikes = String.valueOf(this.viewHolder.totalLikes - 1);
                this.viewHolder.likeTotal.setText(new StringBuilder().append("You and ").append(this.viewHolder.otherLikes).append(" liked this").toString());
            }
        }
        // For a positive count, this block sets the final text over the one above. With count "3",
        // likeStatus 0 gives "You and 3 liked this" and likeStatus 1 gives "You and 2 liked this".
        // With count "1", likeStatus 1 gives "You liked this".
        if (this.viewHolder.likeCount > 0) {
            if (this.viewHolder.likeStatus > 0) {
                this.viewHolder.likeTotal.setVisibility(View.VISIBLE);

                this.viewHolder.likeTotal.setText("You liked this");
            }
            if (this.viewHolder.likeStatus == 0) {
                this.viewHolder.likeTotal.setVisibility(View.VISIBLE);
                this.viewHolder.totalLikes = Integer.parseInt(this.post.getLikedCount());

                this.viewHolder.likeTotal.setText(new StringBuilder().append("You and ").append(this.post.getLikedCount()).append(" liked this").toString());
            } else if (this.viewHolder.otherLikes.equals("0")) {
                this.viewHolder.likeTotal.setVisibility(View.VISIBLE);

                this.viewHolder.likeTotal.setText("You liked this");
            } else {
                this.viewHolder.likeTotal.setVisibility(View.VISIBLE);
                this.viewHolder.totalLikes = Integer.parseInt(this.post.getLikedCount());
                this.viewHolder.otherLikes = String.valueOf(this.viewHolder.totalLikes - 1);

                this.viewHolder.likeTotal.setText(new StringBuilder().append("You and ").append(this.viewHolder.otherLikes).append(" liked this").toString());
            }
        }
        // Each tap attaches a new listener, replacing the previous one.
        this.viewHolder.likeTotal.setOnClickListener(new HomeLikedPostLikersClickListener(this));
    }
}

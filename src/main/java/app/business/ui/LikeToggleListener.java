/*
 * Handles a like tap on a business post. It asks the fragment to like the post and swaps the like
 * icon for the blue cancel icon. It then writes the likes summary into likeTotalView from the
 * post's liked count and the holder's likedByMe value. Counts are parsed from the post's string on
 * each use, and likeCount, likeTotal and otherLikes are stored on the shared PostViewHolder. At
 * the end the summary text is made clickable so it opens the likes list.
 */
package app.business.ui;

import android.view.View;
import android.widget.TextView;

import app.business.model.PostItem;
import app.business.ui.BusinessHomeFragment.BusinessPostAdapter;
import app.business.ui.BusinessHomeFragment.BusinessPostAdapter.PostViewHolder;

class LikeToggleListener implements View.OnClickListener {
    final BusinessPostAdapter holder;
    final PostItem post;
    final PostViewHolder viewHolder;

    LikeToggleListener(BusinessPostAdapter holder, PostItem post, PostViewHolder viewHolder) {
        this.holder = holder;
        this.post = post;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        holder.fragment.likePost(post.getPostId());
        // switch to the liked state, then rebuild the likes summary text
        this.viewHolder.blueCancelIcon.setVisibility(View.VISIBLE);
        this.viewHolder.likeIcon.setVisibility(View.GONE);
        // Integer.parseInt throws NumberFormatException if getLikedCount is not a plain integer,
        // for example null or empty.
        this.viewHolder.likeCount = Integer.parseInt(post.getLikedCount());
        PostViewHolder current = this.viewHolder;
        // First pass. A count of 0 gives "You liked this". For count 3, likedByMe 0 gives "3 liked
        // this", and a nonzero likedByMe stores otherLikes "2" and gives "You and 2 liked this".
        if (current.likeCount == 0) {
            current.likeTotalView.setVisibility(View.VISIBLE);
            this.viewHolder.likeTotalView.setText("You liked this");
        } else {
            TextView countText;
            StringBuilder builder;
            String count;
            // The first pass only tells zero from nonzero in likedByMe, while the second pass also
            // tests for greater than zero.
            if (current.likedByMe == 0) {
                current.likeTotalView.setVisibility(View.VISIBLE);
                countText = this.viewHolder.likeTotalView;
                builder = new StringBuilder();
                count = post.getLikedCount();
            } else {
                current.likeTotalView.setVisibility(View.VISIBLE);
                this.viewHolder.likeTotal = Integer.parseInt(post.getLikedCount());
                PostViewHolder updated = this.viewHolder;
                // otherLikes leaves out the current user, so a count of 5 stores "4".
                updated.otherLikes = String.valueOf(updated.likeTotal - 1);
                countText = this.viewHolder.likeTotalView;
                builder = new StringBuilder();
                builder.append("You and ");
                count = this.viewHolder.otherLikes;
            }
            countText.setText(builder.append(count).append(" liked this").toString());
        }
        PostViewHolder updated = this.viewHolder;
        // When likeCount > 0, this second pass overwrites the first. For count 3, likedByMe 0
        // gives "You and 3 liked this" and a nonzero state gives "You and 2 liked this". Count 1
        // with a nonzero state gives "You liked this".
        if (updated.likeCount > 0) {
            // Whatever the branch below writes replaces this text. When otherLikes is "0" it
            // writes the same words.
            if (updated.likedByMe > 0) {
                updated.likeTotalView.setVisibility(View.VISIBLE);
                this.viewHolder.likeTotalView.setText("You liked this");
            }
            PostViewHolder second = this.viewHolder;
            TextView countText;
            StringBuilder builder;
            String count;
            if (second.likedByMe == 0) {
                second.likeTotalView.setVisibility(View.VISIBLE);
                this.viewHolder.likeTotal = Integer.parseInt(post.getLikedCount());
                countText = this.viewHolder.likeTotalView;
                builder = new StringBuilder();
                builder.append("You and ");
                count = post.getLikedCount();
                countText.setText(builder.append(count).append(" liked this").toString());
            } else if (second.otherLikes.equals("0")) {
                this.viewHolder.likeTotalView.setVisibility(View.VISIBLE);
                this.viewHolder.likeTotalView.setText("You liked this");
            } else {
                this.viewHolder.likeTotalView.setVisibility(View.VISIBLE);
                this.viewHolder.likeTotal = Integer.parseInt(post.getLikedCount());
                PostViewHolder third = this.viewHolder;
                // Recomputes otherLikes from the same count, so it matches the value the first
                // pass stored.
                third.otherLikes = String.valueOf(third.likeTotal - 1);
                countText = this.viewHolder.likeTotalView;
                builder = new StringBuilder();
                builder.append("You and ");
                count = this.viewHolder.otherLikes;
                countText.setText(builder.append(count).append(" liked this").toString());
            }
        }
        // Attached after every text update, so tapping the summary opens the likes list for this
        // post even when likeCount is 0.
        this.viewHolder.likeTotalView.setOnClickListener(new LikeBusinessListListener(this));
    }
}

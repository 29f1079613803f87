/*
 * Reverts a liked post row to its unliked look. On click it asks the fragment to unlike the post
 * by id, hides blueCancelIcon and shows likeIcon. It then rebuilds the summary text from
 * post.getLikedCount() and holder.likedByMe, keeping the working values in likeCount, likeTotal
 * and otherLikes on the view holder. Finally it attaches a new BusinessLikeListFromLikesListener,
 * built from this listener, to the summary view.
 */
package app.business.ui;

import android.view.View;

import app.business.model.PostItem;

/**
 * Click handler for the blue cancel icon of a post row. It sends the request, swaps the icons back
 * and rewrites the like summary.
 */
class BusinessHomeUnlikeClickListener implements View.OnClickListener {

    /**
     * The adapter whose fragment sends the unlike request.
     */
    final BusinessHomeFragment.BusinessPostAdapter adapterOuter;
    final PostItem post;
    /**
     * The row's view holder. This method both reads and writes its fields.
     */
    final BusinessHomeFragment.BusinessPostAdapter.PostViewHolder holder;

    BusinessHomeUnlikeClickListener(BusinessHomeFragment.BusinessPostAdapter businessPostAdapter, PostItem postItem, BusinessHomeFragment.BusinessPostAdapter.PostViewHolder postViewHolder) {
        this.adapterOuter = businessPostAdapter;
        this.post = postItem;
        this.holder = postViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The request is sent before the icons change, and nothing here waits for its result.
        adapterOuter.fragment.unlikePost(post.getPostId());

        holder.blueCancelIcon.setVisibility(View.GONE);

        holder.likeIcon.setVisibility(View.VISIBLE);

        // The count comes from the post object, and nothing in this method updates it first.
        // parseInt throws NumberFormatException on a null or non-numeric count.
        holder.likeCount = Integer.parseInt(post.getLikedCount());

        // A count of zero hides the summary. Any other value, including a negative one, goes to
        // the else branch.
        if (holder.likeCount == 0) {
            holder.likeTotalView.setVisibility(View.GONE);


        } else {

            // Any non-zero likedByMe takes the else branch, not only 1.
            if (holder.likedByMe==0) {
                holder.likeTotalView.setVisibility(View.VISIBLE);
                holder.likeTotalView.setText(post.getLikedCount()+" liked this");


            } else {
                holder.likeTotalView.setVisibility(View.VISIBLE);
                holder.likeTotal = Integer.parseInt(post.getLikedCount());
                holder.otherLikes = String.valueOf(holder.likeTotal - 1);
                holder.likeTotalView.setText("You and " + holder.otherLikes + " liked this");
            }
        }

        // This second pass overwrites the text set above whenever the count is positive. With
        // likedByMe set, count 3 gives "2 liked this" and count 1 hides the view.
        if (holder.likeCount > 0) {
            if (holder.likedByMe==0) {
                holder.likeTotalView.setVisibility(View.VISIBLE);
                holder.likeTotalView.setText(post.getLikedCount() + " liked this");


            } else {
                holder.likeTotal = Integer.parseInt(post.getLikedCount());
                holder.otherLikes = String.valueOf(holder.likeTotal - 1);
                holder.likeTotalView.setText(holder.otherLikes + " liked this");
                // The test compares strings, so "0" matches only when the count is exactly 1.
                if (holder.otherLikes.equals("0")) {
                    holder.likeTotalView.setVisibility(View.GONE);
                } else {

                    holder.likeTotalView.setVisibility(View.VISIBLE);
                    holder.likeTotal = Integer.parseInt(post.getLikedCount());
                    holder.otherLikes = String.valueOf(holder.likeTotal - 1);

                    holder.likeTotalView.setText(holder.otherLikes + " liked this");
                }
            }

        }
        else {

            // A negative count also lands here, which hides the view that the first pass left
            // visible.
            holder.likeTotalView.setVisibility(View.GONE);
        }
        // The summary click target is rebound on every toggle.
        holder.likeTotalView.setOnClickListener(new BusinessLikeListFromLikesListener(this));
    }
}

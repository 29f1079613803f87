/*
 * Handles a tap on the like-cancel control of SeeAllPostActivity. It requests shares for the first
 * post, swaps likeCancelButton for likeButton and rewrites the likeTotal label from that post's
 * liked count. The wording depends on the activity's shareCount. commentCount, likeCount and
 * otherLikes are activity fields reused here as working values.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class SeeAllLikeClickListener implements View.OnClickListener {
    final SeeAllPostLoadCallback owner;

    SeeAllLikeClickListener(SeeAllPostLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        SeeAllPostActivity activity = owner.activity;

        // postList must hold at least one post, and getLikedCount() must parse as an integer, or
        // parseInt throws NumberFormatException.
        activity.fetchShares(activity.postList.get(0).getPostId());
        activity.likeCancelButton.setVisibility(View.GONE);
        activity.likeButton.setVisibility(View.VISIBLE);
        // Update the like count label
        activity.commentCount = Integer.parseInt(activity.postList.get(0).getLikedCount());
        // A count of 0 hides the label; for positive counts the block below runs as well, so its
        // text is the one left showing.
        if (activity.commentCount == 0) {
            activity.likeTotal.setVisibility(View.GONE);
        } else {
            if (activity.shareCount == 0) {
                activity.likeTotal.setVisibility(View.VISIBLE);
                activity.likeTotal.setText(activity.postList.get(0).getLikedCount() + " liked this");
            } else {
                activity.likeTotal.setVisibility(View.VISIBLE);
                activity.likeCount = Integer.parseInt(activity.postList.get(0).getLikedCount());
                // The label counts others besides the user: a like count of 5 gives "You and 4 liked this".
                activity. otherLikes = String.valueOf(activity.likeCount - 1);
                activity.likeTotal.setText("You and " + activity.otherLikes + " liked this");
            }
        }

        if (activity.commentCount > 0) {
            if (activity.shareCount == 0) {
                activity.likeTotal.setVisibility(View.VISIBLE);

                activity.likeTotal.setText(activity.postList.get(0).getLikedCount() + " liked this");
            } else {
                activity.likeCount = Integer.parseInt(activity. postList.get(0).getLikedCount());
                activity.   otherLikes = String.valueOf(activity.likeCount - 1);
                // Example: a liked count of 3 with a non-zero shareCount ends as "2 liked this",
                // replacing the "You and 2 liked this" set above.
                activity. likeTotal.setText(activity.otherLikes + " liked this");

                // With a like count of 1 there are "0" others, so the label is hidden.
                if (activity.otherLikes.equals("0")) {
                    activity. likeTotal.setVisibility(View.GONE);
                } else {
                    activity.likeTotal.setVisibility(View.VISIBLE);
                    activity. likeCount = Integer.parseInt(activity.postList.get(0).getLikedCount());
                    activity.  otherLikes = String.valueOf(activity.likeCount - 1);
                    activity.likeTotal.setText(activity.otherLikes + " liked this");
                }

            }
        }

        // A new LikeCountViewClickListener is set on likeTotal on each tap, replacing the previous
        // one.
        activity.likeTotal.setOnClickListener(new LikeCountViewClickListener(this));
    }
}

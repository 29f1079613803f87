package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

/**
 * Marks the first post as liked and swaps the like buttons. It then rewrites the like summary
 * text.
 */
class PostLikeClickListener implements View.OnClickListener {
    final SeeAllPostLoadCallback holder;


    PostLikeClickListener(SeeAllPostLoadCallback ref) {
        holder = ref;

    }


    @Override
    public void onClick(View view) {
        // Like the post, swap the like buttons and refresh the like summary text
        holder.activity.likePost(holder.activity.postList.get(0).getPostId());

        holder.activity.likeCancelButton.setVisibility(View.VISIBLE);
        holder.activity.likeButton.setVisibility(View.GONE);

        // Here commentCount holds the post's total likes. parseInt throws if getLikedCount() is
        // not numeric.
        holder.activity.commentCount = Integer.parseInt(holder.activity.postList.get(0).getLikedCount());
        if (holder.activity.commentCount == 0) {
            holder.activity.likeTotal.setVisibility(View.VISIBLE);
            holder.activity.likeTotal.setText("You like this");
        } else {
            if (holder.activity.shareCount == 0) {
                holder.activity.likeTotal.setVisibility(View.VISIBLE);
                holder.activity.likeTotal.setText(holder.activity.postList.get(0).getLikedCount() + " liked this");
            } else {
                holder.activity.likeTotal.setVisibility(View.VISIBLE);
                holder.activity.likeCount = Integer.parseInt(holder.activity.postList.get(0).getLikedCount());
                // otherLikes holds the total likes minus one; e.g. total "5" gives "4" and
                // "You and 4 liked this".
                holder.activity.otherLikes = String.valueOf(holder.activity.likeCount - 1);
                holder.activity.likeTotal.setText("You and " + holder.activity.otherLikes + " liked this");
            }
        }

        // This block runs after the first one, so whenever total likes is above zero its text
        // replaces the one set above.
        if (holder.activity.commentCount > 0) {

            if (holder.activity.shareCount > 0) {
                holder.activity.likeTotal.setVisibility(View.VISIBLE);
                holder.activity.likeTotal.setText("You like this");
            }
            if (holder.activity.shareCount == 0) {
                holder.activity.likeTotal.setVisibility(View.VISIBLE);
                holder.activity.likeCount = Integer.parseInt(holder.activity.postList.get(0).getLikedCount());

                holder.activity.likeTotal.setText("You and " + holder.activity.postList.get(0).getLikedCount() + " liked this");
            } else {
                // otherLikes still holds what the first block stored here, total minus one, so "0"
                // means a total of one like.
                if (holder.activity.otherLikes.equals("0")) {
                    holder.activity.likeTotal.setVisibility(View.VISIBLE);
                    holder.activity.likeTotal.setText("You like this");
                } else {
                    holder.activity.likeTotal.setVisibility(View.VISIBLE);
                    holder.activity.likeCount = Integer.parseInt(holder.activity.postList.get(0).getLikedCount());
                    holder.activity.otherLikes = String.valueOf(holder.activity.likeCount - 1);
                    holder.activity.likeTotal.setText("You and " + holder.activity.otherLikes + " liked this");
                }

            }

        }

        // A new listener is attached on every click, replacing the previous one.
        holder.activity.likeTotal.setOnClickListener(new LikeCountClickListener(this));
    }
}

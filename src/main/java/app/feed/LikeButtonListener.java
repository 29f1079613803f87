/*
 * Handles a tap on a feed row's like control, which here unlikes the post. It asks the owning
 * HomeFragment to unlike by post id and swaps the unlike image for the like image. It then
 * rewrites the like label from the post's stored liked count and the holder's likeStatus. The
 * label is written in two passes, and the second pass decides the text shown. Last, a listener is
 * set on the label.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import app.model.Post;

class LikeButtonListener implements View.OnClickListener {
    final Post post;
    final HomeFragment.FeedAdapter adapter;
    final HomeFragment.FeedAdapter.FeedHolder holder;

    LikeButtonListener(HomeFragment.FeedAdapter adapter, Post post, HomeFragment.FeedAdapter.FeedHolder holder) {
        this.adapter = adapter;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.unlikePost(post.getPostId());
        holder.unlikeImage.setVisibility(View.GONE);
        holder.likeImage.setVisibility(View.VISIBLE);
        // The count is parsed from the Post as stored; a non-numeric string throws
        // NumberFormatException here.
        holder.likeCount = Integer.parseInt(post.getLikedCount());
        String str;
        // A count of 0 hides the label in both passes.
        if (holder.likeCount == 0) {
            holder.likeTotal.setVisibility(View.GONE);
        } else {
            TextView textView;
            StringBuilder stringBuilder;
            if (holder.likeStatus == 0) {
                holder.likeTotal.setVisibility(View.VISIBLE);
                textView = holder.likeTotal;
                stringBuilder = new StringBuilder();
                str = post.getLikedCount();
                stringBuilder.append(str);
                stringBuilder.append(" liked this");
                textView.setText(stringBuilder.toString());
            } else {
                holder.likeTotal.setVisibility(View.VISIBLE);
                holder.totalLikes = Integer.parseInt(post.getLikedCount());
                // Example: with a count of "5" and likeStatus nonzero, this gives "You and 4 liked
                // this".
                holder.otherLikes = String.valueOf(holder.totalLikes - 1);
                textView = holder.likeTotal;
                stringBuilder = new StringBuilder();
                stringBuilder.append("You and ");
                stringBuilder.append(holder.otherLikes);
                stringBuilder.append(" liked this");
                textView.setText(stringBuilder.toString());
            }
        }

        // This pass sets the final label. With likeStatus nonzero the "You and" prefix is dropped,
        // so a count of 5 ends as "4 liked this".
        if (holder.likeCount > 0) {
            if (holder.likeStatus == 0) {
                holder.likeTotal.setVisibility(View.VISIBLE);
                TextView textView = holder.likeTotal;
                StringBuilder stringBuilder = new StringBuilder();
                str = post.getLikedCount();
                stringBuilder.append(str);
                stringBuilder.append(" liked this");
                textView.setText(stringBuilder.toString());
            } else {
                holder.totalLikes = Integer.parseInt(post.getLikedCount());
                holder.otherLikes = String.valueOf(holder.totalLikes - 1);
                TextView textView = holder.likeTotal;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(holder.otherLikes);
                stringBuilder.append(" liked this");
                textView.setText(stringBuilder.toString());
                // Example: a count of 1 with likeStatus nonzero gives otherLikes "0", so the label
                // is hidden. A count of 3 shows "2 liked this".
                if (holder.otherLikes.equals("0")) {
                    holder.likeTotal.setVisibility(View.GONE);
                } else {
                    holder.likeTotal.setVisibility(View.VISIBLE);
                    holder.totalLikes = Integer.parseInt(post.getLikedCount());
                    holder.otherLikes = String.valueOf(holder.totalLikes - 1);
                    textView = holder.likeTotal;
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(holder.otherLikes);
                    stringBuilder.append(" liked this");
                    textView.setText(stringBuilder.toString());
                }
            }
        } else {
            holder.likeTotal.setVisibility(View.GONE);
        }
        // The listener is attached even when the label is hidden.
        holder.likeTotal.setOnClickListener(new HomeUnlikedPostLikersClickListener(this));
    }
}

/*
 * Click handler for the like icon of one timeline post. It asks the fragment to like the post,
 * swaps the like icon for the unlike icon, and rewrites the post's like summary from the liked
 * count and the holder's likedState. State passes through fields on the post holder, which this
 * handler overwrites: likeCount, likeCountRaw and likeCountText. Finally it points the summary
 * text at LikeListClick.
 */
package app.business.ui;

import android.view.View;

import app.business.model.PostItem;

class LikeToggleClick implements View.OnClickListener {
    final BusinessTimelineFragment.BusinessPostAdapter holder;
    final PostItem item;
    final BusinessTimelineFragment.BusinessPostAdapter.PostHolder viewHolder;

    LikeToggleClick(BusinessTimelineFragment.BusinessPostAdapter holder, PostItem item, BusinessTimelineFragment.BusinessPostAdapter.PostHolder viewHolder) {
        this.holder = holder;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The server call is made before any display change, and the text below is computed
        // locally, not from the call's result.
        holder.fragment.likePost(item.getPostId());
        viewHolder.unlikeIcon.setVisibility(View.VISIBLE);
        viewHolder.likeIcon.setVisibility(View.GONE);
        // Update the like summary text to include the current user
        viewHolder.likeCount = Integer.parseInt(item.getLikedCount());
        if (viewHolder.likeCount == 0) {
            viewHolder.likeText.setVisibility(View.VISIBLE);
            viewHolder.likeText.setText(" You liked this");
        } else {
            // With a nonzero count, a likedState of zero keeps the count as is, while any other
            // value subtracts one before the user is added.
            if (viewHolder.likedState == 0) {
                viewHolder.likeText.setVisibility(View.VISIBLE);
                viewHolder.likeText.setText(new StringBuilder().append(item.getLikedCount()).append(" liked this").toString());
            } else {
                viewHolder.likeText.setVisibility(View.VISIBLE);
                viewHolder.likeCountRaw = Integer.parseInt(item.getLikedCount());
                viewHolder.likeCountText = String.valueOf(viewHolder.likeCountRaw - 1);
                viewHolder.likeText.setText(new StringBuilder().append("You and ").append(viewHolder.likeCountText).append(" liked this").toString());
            }
        }
        // For a positive count this second block overwrites whatever the first block wrote.
        // Traced: count 3 with likedState 0 gives "You and 3 liked this"; count 3 with likedState
        // 1 gives "You and 2 liked this"; count 1 with likedState 1 gives " You liked this".
        if (viewHolder.likeCount > 0) {
            if (viewHolder.likedState > 0) {
                viewHolder.likeText.setVisibility(View.VISIBLE);
                viewHolder.likeText.setText(" You liked this");
            }
            if (viewHolder.likedState == 0) {
                viewHolder.likeText.setVisibility(View.VISIBLE);
                viewHolder.likeCountRaw = Integer.parseInt(item.getLikedCount());
                viewHolder.likeText.setText(new StringBuilder().append("You and ").append(item.getLikedCount()).append(" liked this").toString());
            } else {
                // likeCountText was set by the first block on this path, because that block ran
                // with the same nonzero count and nonzero likedState.
                if (viewHolder.likeCountText.equals("0")) {
                    viewHolder.likeText.setVisibility(View.VISIBLE);
                    viewHolder.likeText.setText(" You liked this");
                } else {
                    viewHolder.likeText.setVisibility(View.VISIBLE);
                    viewHolder.likeCountRaw = Integer.parseInt(item.getLikedCount());
                    viewHolder.likeCountText = String.valueOf(viewHolder.likeCountRaw - 1);
                    viewHolder.likeText.setText(new StringBuilder().append("You and ").append(viewHolder.likeCountText).append(" liked this").toString());
                }
            }
        }
        // The summary listener is replaced on every tap, so tapping the text opens this post's
        // like list.
        viewHolder.likeText.setOnClickListener(new LikeListClick(LikeToggleClick.this));
    }
}

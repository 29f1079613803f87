/*
 * Click handler for the unlike icon of one timeline post, mirroring LikeToggleClick. It asks the
 * fragment to unlike the post, shows the like icon again and rewrites the like summary without the
 * user. The summary is computed from the liked count and the holder's likedState, written into the
 * holder's likeCount, likeCountRaw and likeCountText fields. It then points the summary text at
 * LikeListOnClick.
 */
package app.business.ui;

import android.view.View;

import app.business.model.PostItem;

class UnlikeToggleClick implements View.OnClickListener {
    final BusinessTimelineFragment.BusinessPostAdapter holder;
    final PostItem item;
    final BusinessTimelineFragment.BusinessPostAdapter.PostHolder viewHolder;

    UnlikeToggleClick(BusinessTimelineFragment.BusinessPostAdapter holder, PostItem item, BusinessTimelineFragment.BusinessPostAdapter.PostHolder viewHolder) {
        this.holder = holder;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The server call is made first; the text below is computed locally from the item's count,
        // not from the call's result.
        holder.fragment.unlikePost(item.getPostId());
        viewHolder.unlikeIcon.setVisibility(View.GONE);
        viewHolder.likeIcon.setVisibility(View.VISIBLE);
        // Update the like summary text without the current user
        viewHolder.likeCount = Integer.parseInt(item.getLikedCount());
        if (viewHolder.likeCount == 0) {
            viewHolder.likeText.setVisibility(View.GONE);
        } else {
            // A likedState of zero shows the count unchanged; any other value subtracts one for
            // the user's own like.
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
        // For a positive count this block overwrites what the first block set. Traced: count 3
        // with likedState 0 gives "3 liked this"; count 3 with likedState 1 gives "2 liked this";
        // count 1 with likedState 1 hides the text. A zero or negative count always ends hidden.
        if (viewHolder.likeCount > 0) {
            if (viewHolder.likedState == 0) {
                viewHolder.likeText.setVisibility(View.VISIBLE);
                viewHolder.likeText.setText(new StringBuilder().append(item.getLikedCount()).append(" liked this").toString());
            } else {
                viewHolder.likeCountRaw = Integer.parseInt(item.getLikedCount());
                viewHolder.likeCountText = String.valueOf(viewHolder.likeCountRaw - 1);
                viewHolder.likeText.setText(new StringBuilder().append(viewHolder.likeCountText).append(" liked this").toString());
                // After subtracting the user, a result of "0" means no one else liked the post, so
                // the summary is hidden.
                if (viewHolder.likeCountText.equals("0")) {
                    viewHolder.likeText.setVisibility(View.GONE);
                } else {
                    viewHolder.likeText.setVisibility(View.VISIBLE);
                    viewHolder.likeCountRaw = Integer.parseInt(item.getLikedCount());
                    viewHolder.likeCountText = String.valueOf(viewHolder.likeCountRaw - 1);
                    viewHolder.likeText.setText(new StringBuilder().append(viewHolder.likeCountText).append(" liked this").toString());
                }
            }
        } else {
            viewHolder.likeText.setVisibility(View.GONE);
        }
        // The summary listener is replaced on every tap, so tapping the text opens this post's
        // like list.
        viewHolder.likeText.setOnClickListener(new LikeListOnClick(UnlikeToggleClick.this));
    }
}

/*
 * Runs when the viewer taps the active like control on a timeline row. It calls unlikePost on the
 * fragment, then rewrites the row's like views from the post's getLikedCount() and the holder's
 * ownLikeFlag. Finally it points likeTotal at the likers screen. The views are changed right here
 * after the call is made, not from the reply to it.
 */
package app.feed;

import android.view.View;

import app.model.Post;

/**
 * Handles removing a like. It sends the removal, swaps the cancel button back to the like button,
 * and rebuilds the summary text from the post's stored count.
 */
class TimelineUnlikeClickListener implements View.OnClickListener {

    /**
     * Row whose buttons and like summary are rewritten. It also holds the ownLikeFlag that picks
     * the text format.
     */
    final TimelineFragment.PostAdapter.PostViewHolder holder;
    /**
     * Post for this row. Its liked count and id are read at click time.
     */
    final Post friend;
    /**
     * Adapter that gives access to the fragment for unlikePost and, later, for starting the likers
     * screen.
     */
    final TimelineFragment.PostAdapter adapter;
    TimelineUnlikeClickListener(TimelineFragment.PostAdapter adapter, Post friend, TimelineFragment.PostAdapter.PostViewHolder holder) {
        this.holder = holder;
        this.friend = friend;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.unlikePost(friend.getPostId());
        holder.likeCancelButton.setVisibility(View.GONE);
        holder.likeButton.setVisibility(View.VISIBLE);
        // The count comes from the post object, not from the removal's reply. It must be an
        // integer string or parseInt throws.
        holder.likeState = Integer.parseInt(friend.getLikedCount());
        // A count of 0 hides the summary. The block below skips it because likeState is not
        // positive.
        if (holder.likeState == 0)
            holder.likeTotal.setVisibility(View.GONE);
        else
        if(holder.ownLikeFlag == 0)
        {
            holder.likeTotal.setVisibility(View.VISIBLE);
            // Flag 0 shows the plain count, e.g. a count of 3 gives "3 liked this".
            holder.likeTotal.setText(friend.getLikedCount()+" liked this");
        }
        else
        {
            holder.likeTotal.setVisibility(View.VISIBLE);
            holder.likeTotalCount=Integer.parseInt(friend.getLikedCount());
            // With the own-like flag set, the count is taken to include the viewer. For example, a
            // count of 5 gives "You and 4 liked this".
            holder.otherLikeText = String.valueOf(holder.likeTotalCount-1);
            holder.likeTotal.setText("You and "+holder.otherLikeText+" liked this");
        }
        // This runs after the block above and overwrites its text whenever the count is positive.
        // With the flag set, a count of 1 gives "0", and the summary is hidden.
        if(holder.likeState >0)
        {

            if(holder.ownLikeFlag == 0)
            {
                holder.likeTotal.setVisibility(View.VISIBLE);
                holder.likeTotal.setText(friend.getLikedCount()+" liked this");
            }
            else
            {
                holder.likeTotalCount=Integer.parseInt(friend.getLikedCount());
                holder.otherLikeText = String.valueOf(holder.likeTotalCount-1);
                // With the flag set, the count minus one is shown without the "You and" prefix,
                // e.g. a count of 5 gives "4 liked this".
                holder.likeTotal.setText(holder.otherLikeText+" liked this");
                if(holder.otherLikeText.equals("0"))
                {
                    holder.likeTotal.setVisibility(View.GONE);
                }
                else
                {
                    holder.likeTotal.setVisibility(View.VISIBLE);
                    holder.likeTotalCount=Integer.parseInt(friend.getLikedCount());
                    holder.otherLikeText = String.valueOf(holder.likeTotalCount-1);
                    holder.likeTotal.setText(holder.otherLikeText+" liked this");
                }
            }

        }

        // Each run installs a new likers listener on likeTotal, replacing the earlier one, even
        // when likeTotal ends up hidden.
        holder.likeTotal.setOnClickListener(new TimelineUnlikedPostLikersClickListener(this));
    }
}

/*
 * Handles a tap on a post's like button. It sends the like through the fragment, swaps likeButton
 * for likeCancelButton and rewrites the likeTotal label from the post's likedCount string and the
 * holder's ownLikeFlag. The label is set in two passes; whenever likedCount is above zero, the
 * second pass overwrites what the first chose.
 */
package app.feed;

import android.view.View;

import app.model.Post;

class LikeClickListener implements View.OnClickListener {
    final TimelineFragment.PostAdapter adapter;
    final Post post;
    final TimelineFragment.PostAdapter.PostViewHolder viewHolder;

    LikeClickListener(TimelineFragment.PostAdapter adapter, Post post, TimelineFragment.PostAdapter.PostViewHolder viewHolder) {
        this.adapter = adapter;
        this.post = post;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.likePost(post.getPostId());
        viewHolder.likeCancelButton.setVisibility(View.VISIBLE);
        viewHolder.likeButton.setVisibility(View.GONE);

        // likedCount is a string and must parse as an integer, or parseInt throws
        // NumberFormatException; the value is the count already held on the post object.
        viewHolder.likeState = Integer.parseInt(post.getLikedCount());

        if (viewHolder.likeState == 0) {

            viewHolder.likeTotal.setVisibility(View.VISIBLE);
            viewHolder.likeTotal.setText("You liked this");
        } else if (viewHolder.ownLikeFlag == 0) {

            viewHolder.likeTotal.setVisibility(View.VISIBLE);
            viewHolder.likeTotal.setText(post.getLikedCount() + " liked this");

        } else {
            viewHolder.likeTotal.setVisibility(View.VISIBLE);
            viewHolder.likeTotalCount = Integer.parseInt(post.getLikedCount());
            viewHolder.otherLikeText = String.valueOf(viewHolder.likeTotalCount - 1);

            viewHolder.likeTotal.setText("You and " + viewHolder.otherLikeText + " liked this");
        }

        // Above zero, this pass sets the final text. Count 3 with ownLikeFlag 0 gives "You and 3
        // liked this". Count 3 with ownLikeFlag 1 keeps otherLikeText "2" from the first pass and
        // gives "You and 2 liked this". Count 1 with ownLikeFlag 1 has otherLikeText "0" and so
        // gives "You liked this".
        if (viewHolder.likeState > 0) {

            if (viewHolder.ownLikeFlag > 0) {

                viewHolder.likeTotal.setVisibility(View.VISIBLE);
                viewHolder.likeTotal.setText("You liked this");

            }
            if (viewHolder.ownLikeFlag == 0) {

                viewHolder.likeTotal.setVisibility(View.VISIBLE);
                viewHolder.likeTotalCount = Integer.parseInt(post.getLikedCount());

                viewHolder.likeTotal.setText("You and " + post.getLikedCount() + " liked this");

            } else if (viewHolder.otherLikeText.equals("0")) {

                viewHolder.likeTotal.setVisibility(View.VISIBLE);
                viewHolder.likeTotal.setText("You liked this");
            } else {

                viewHolder.likeTotal.setVisibility(View.VISIBLE);
                viewHolder.likeTotalCount = Integer.parseInt(post.getLikedCount());
                viewHolder.otherLikeText = String.valueOf(viewHolder.likeTotalCount - 1);

                viewHolder.likeTotal.setText("You and " + viewHolder.otherLikeText + " liked this");
            }
        }
        // A new LikeTotalClickListener is attached on every tap, replacing any earlier one on
        // likeTotal.
        viewHolder.likeTotal.setOnClickListener(new LikeTotalClickListener(this));
    }
}

package app.feed;

import android.view.View;

class CommentLikeClickListener implements View.OnClickListener {
    final FriendRequestFragment.RequestAdapter holder;
    final FriendRequestFragment.RequestAdapter.RequestHolder commentHolder;

    CommentLikeClickListener(FriendRequestFragment.RequestAdapter holder, FriendRequestFragment.RequestAdapter.RequestHolder commentHolder) {
        this.holder = holder;
        this.commentHolder = commentHolder;
    }

    /**
     * Reads userId from the row holder when clicked and passes it to cancelRequest.
     */
    public void onClick(View view) {
        this.holder.fragment.cancelRequest(this.commentHolder.userId);
    }
}

package app.feed;

import android.view.View;

class CommentDeleteClickListener implements View.OnClickListener {
    final FriendRequestFragment.RequestAdapter holder;
    final FriendRequestFragment.RequestAdapter.RequestHolder commentHolder;

    CommentDeleteClickListener(FriendRequestFragment.RequestAdapter holder, FriendRequestFragment.RequestAdapter.RequestHolder commentHolder) {
        this.holder = holder;
        this.commentHolder = commentHolder;
    }

    /**
     * Reads userId from the row holder when clicked and passes it to the fragment's acceptRequest
     * method.
     */
    public void onClick(View view) {
        this.holder.fragment.acceptRequest(this.commentHolder.userId);
    }
}

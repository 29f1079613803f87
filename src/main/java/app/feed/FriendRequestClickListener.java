package app.feed;

import android.view.View;

/**
 * Bottom-sheet button that cancels the pending friend request for the user the sheet was opened
 * for.
 */
class FriendRequestClickListener implements View.OnClickListener {
    final MoreOptionsClickListener holder;

    FriendRequestClickListener(MoreOptionsClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Stores the user's access key on the view holder and cancels the request for it
        holder.adapter.fragment.removeFriend(holder.viewHolder.tag = holder.user.getSendAccessKey());
    }
}

/*
 * Sends a friend request to the user whose bottom sheet is open. The access key comes from
 * FriendsFragment items at the stored position.
 */
package app.business.ui;

import android.view.View;

class FriendsSendFriendRequestClickListener implements View.OnClickListener {
    final ShowBottomSheetListener holder;

    FriendsSendFriendRequestClickListener(ShowBottomSheetListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Acts on the FriendsFragment items entry at the position captured by
        // ShowBottomSheetListener, with no confirmation step.
        holder.holder.fragment.sendFriendRequest(holder.holder.fragment.items.get(holder.position).getSendAccessKey());
    }
}

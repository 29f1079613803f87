/*
 * Cancels the chosen friend request by looking up that row's sender access key in
 * FriendsFragment.items and passing it to cancelRequest.
 */
package app.business.ui;

import android.view.View;

class FriendRequestCancelClick implements View.OnClickListener {

    final CancelRequestMenuListener target;

    FriendRequestCancelClick(CancelRequestMenuListener cancelRequestMenuListener) {
        this.target = cancelRequestMenuListener;

    }

    @Override
    public void onClick(View view) {

        FriendsFragment friendsFragment = target.outer.fragment;

        String currentUserAccessKey = friendsFragment.items.get(target.position).getSendAccessKey();
        friendsFragment.cancelRequest(currentUserAccessKey);

    }
}

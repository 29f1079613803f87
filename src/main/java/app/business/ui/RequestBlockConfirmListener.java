/*
 * Positive button of the friend block confirmation: it walks back to FriendsFragment, takes the
 * sender access key at the stored row of items, and passes it to blockUser.
 */
package app.business.ui;

import android.content.DialogInterface;

class RequestBlockConfirmListener implements DialogInterface.OnClickListener {

    final RequestBlockMenuListener owner;

    RequestBlockConfirmListener(RequestBlockMenuListener blockMenuListener) {

        this.owner = blockMenuListener;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        FriendsFragment friendsFragment = owner.owner.outer.fragment;
        String currentUserAccessKey = friendsFragment.items.get(owner.owner.position).getSendAccessKey();
        friendsFragment.blockUser(currentUserAccessKey);
    }
}

/*
 * Unfriend action on a user's bottom sheet. It finds the FriendsFragment and the position through
 * UserBottomSheetListener and passes that entry's access key to removeFriend.
 */
package app.business.ui;

import android.view.View;

class FriendsUnfriendClickListener implements View.OnClickListener {
    final UserBottomSheetListener owner;

    FriendsUnfriendClickListener(UserBottomSheetListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        UserBottomSheetListener sheet = owner;
        FriendsFragment fragment = sheet.holder.fragment;
        // Unfriends immediately, with no confirmation, using the position captured when the sheet
        // opened.
        fragment.removeFriend(fragment.items.get(sheet.position).getSendAccessKey());
    }
}

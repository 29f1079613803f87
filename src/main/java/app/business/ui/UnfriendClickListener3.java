package app.business.ui;

import android.view.View;

class UnfriendClickListener3 implements View.OnClickListener {
    final UserBottomSheetListener owner;

    UnfriendClickListener3(UserBottomSheetListener owner) {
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

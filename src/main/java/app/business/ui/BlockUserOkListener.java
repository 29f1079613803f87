/*
 * On a confirmed block, walks from the dialog listener to its UserBottomSheetListener and blocks
 * the items entry at the stored position through FriendsFragment.blockUser.
 */
package app.business.ui;

import android.content.DialogInterface;

class BlockUserOkListener implements DialogInterface.OnClickListener {
    final BlockUserDialogListener owner;

    BlockUserOkListener(BlockUserDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserBottomSheetListener sheet = owner.owner;
        FriendsFragment fragment = sheet.holder.fragment;
        fragment.blockUser(fragment.items.get(sheet.position).getSendAccessKey());
    }
}

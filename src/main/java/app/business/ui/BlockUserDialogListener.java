/*
 * Shows the block confirmation for the FriendsFragment list. The message names the item at the
 * sheet's position, Block goes to BlockUserOkListener and Cancel to
 * FriendsFriendBlockCancelListener.
 */
package app.business.ui;

import android.app.AlertDialog;
import android.view.View;

class BlockUserDialogListener implements View.OnClickListener {
    final UserBottomSheetListener owner;

    BlockUserDialogListener(UserBottomSheetListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.holder.fragment.getActivity());
        builder.setTitle("Confirm Block");
        UserBottomSheetListener sheet = owner;
        builder.setMessage("Are you sure you want to block " + sheet.holder.fragment.items.get(sheet.position).getName() + "?");
        // The OK handler reads owner.owner to find the sheet's adapter and position again.
        builder.setPositiveButton("Block", new BlockUserOkListener(this));
        builder.setNegativeButton("Cancel", new FriendsFriendBlockCancelListener(this));
        builder.show();
    }
}

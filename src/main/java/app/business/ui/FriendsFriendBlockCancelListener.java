/*
 * Cancel button of the block confirmation shown from BlockUserDialogListener. It closes that
 * dialog and never uses its owner field.
 */
package app.business.ui;

import android.content.DialogInterface;

class FriendsFriendBlockCancelListener implements DialogInterface.OnClickListener {
    final BlockUserDialogListener owner;

    FriendsFriendBlockCancelListener(BlockUserDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the confirmation; no block is sent.
        dialog.cancel();
    }
}

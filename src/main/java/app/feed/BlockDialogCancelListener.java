/*
 * Dismisses a confirmation dialog by cancelling it, so any cancel listener set on that dialog also
 * runs.
 */
package app.feed;

import android.content.DialogInterface;

class BlockDialogCancelListener implements DialogInterface.OnClickListener {
    final FriendListAddFriendBlockClickListener parent;

    BlockDialogCancelListener(FriendListAddFriendBlockClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

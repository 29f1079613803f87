/*
 * Dialog button listener that cancels its dialog whichever button was pressed, ignoring the which
 * index.
 */
package app.business.ui;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final FriendsAddFriendBlockClickListener holder;

    DialogCancelListener(FriendsAddFriendBlockClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

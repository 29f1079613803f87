/*
 * Negative button of the remove-friend dialog; cancelling closes it without calling the fragment,
 * so the friend stays.
 */
package app.feed;

import android.content.DialogInterface;

class CancelRemoveFriendListener implements DialogInterface.OnClickListener {
    final RemoveFriendClickListener parent;

    CancelRemoveFriendListener(RemoveFriendClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

/*
 * Cancel button of the block-author dialog built by PostMenuItemListener; a click only cancels
 * that dialog.
 */
package app.feed;

import android.content.DialogInterface;

class CancelDialogListenerAlt implements DialogInterface.OnClickListener {
    final PostMenuItemListener menuHandler;

    CancelDialogListenerAlt(PostMenuItemListener menuHandler) {
        this.menuHandler = menuHandler;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

/*
 * Negative button of the post-delete confirmation opened from the post popup menu. Cancelling
 * closes the dialog, and no request is sent from here.
 */
package app.feed;

import android.content.DialogInterface;

/**
 * Dismiss-only listener for the delete dialog; the stored menu handler is never read.
 */
class HomePostDeleteCancelListener implements DialogInterface.OnClickListener {
    final PostMenuItemListener menuHandler;

    HomePostDeleteCancelListener(PostMenuItemListener menuHandler) {
        this.menuHandler = menuHandler;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

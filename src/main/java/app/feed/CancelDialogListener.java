/*
 * Negative-button handler for the delete confirmation that DeleteClickListener builds; a tap only
 * cancels that dialog.
 */
package app.feed;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parentListener;

    CancelDialogListener(DeleteClickListener listener) {
        this.parentListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

/*
 * Handles the negative button of the delete dialog by cancelling that dialog and leaving the list
 * untouched.
 */
package app.feed;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListener item;

    DeleteCancelListener(DeleteConfirmListener item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

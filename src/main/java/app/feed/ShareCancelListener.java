/*
 * Handles the negative button of the share dialog by cancelling the dialog, so no share call is
 * made from it.
 */
package app.feed;

import android.content.DialogInterface;

class ShareCancelListener implements DialogInterface.OnClickListener {
    final TimelineShareDialogClickListener holder;

    ShareCancelListener(TimelineShareDialogClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

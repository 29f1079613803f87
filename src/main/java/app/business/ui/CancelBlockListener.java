/*
 * Handles a dialog button by cancelling the dialog, which also runs any cancel listener set on
 * that dialog.
 */
package app.business.ui;

import android.content.DialogInterface;

class CancelBlockListener implements DialogInterface.OnClickListener {
    final EmployeesSentRequestBlockClickListener clickListener;

    CancelBlockListener(EmployeesSentRequestBlockClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

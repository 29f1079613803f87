/*
 * Negative-button handler for a block confirmation opened from BlockDialogShowListener. It cancels
 * the dialog and never reads its owner.
 */
package app.business.ui;

import android.content.DialogInterface;

class EmployeesResponseBlockCancelListener implements DialogInterface.OnClickListener {
    final BlockDialogShowListener owner;

    EmployeesResponseBlockCancelListener(BlockDialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the confirmation; the bottom sheet is not touched.
        dialog.cancel();
    }
}

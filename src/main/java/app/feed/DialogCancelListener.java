/*
 * Negative-button handler for the block confirmation dialog. It cancels the dialog and changes
 * nothing else.
 */
package app.feed;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final BlockDialogListener blockDialog;

    DialogCancelListener(BlockDialogListener blockDialog) {
        this.blockDialog = blockDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}

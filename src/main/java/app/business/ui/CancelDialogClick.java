/*
 * Dialog button handler that cancels whichever dialog delivered the click, so this button closes
 * the dialog without acting.
 */
package app.business.ui;

import android.content.DialogInterface;

class CancelDialogClick implements DialogInterface.OnClickListener {
    final BlockConfirmListener holder;

    CancelDialogClick(BlockConfirmListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

package app.business.ui;

import android.content.DialogInterface;

class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final BlockDialogShowListener owner;

    DialogCancelListener2(BlockDialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the confirmation; the bottom sheet is not touched.
        dialog.cancel();
    }
}

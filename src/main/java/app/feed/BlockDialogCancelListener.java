package app.feed;

import android.content.DialogInterface;

class BlockDialogCancelListener implements DialogInterface.OnClickListener {
    final BlockClickListener2 parent;

    BlockDialogCancelListener(BlockClickListener2 parent) {
        this.parent = parent;
    }

    /**
     * Only cancels the dialog; the stored parent is never read.
     */
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

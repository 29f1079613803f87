package app.business.ui;

import android.content.DialogInterface;

class BlockCancelListener2 implements DialogInterface.OnClickListener {
    final BlockUserDialogListener owner;

    BlockCancelListener2(BlockUserDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the confirmation; no block is sent.
        dialog.cancel();
    }
}

package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

/**
 * Closes the block confirmation dialog opened by BlockClickListener2 without blocking anyone.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    final BlockClickListener2 blockListener;

    CancelDialogListener(BlockClickListener2 blockListener){
        this.blockListener = blockListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

/*
 * Dialog button handler that just cancels the dialog it is attached to; onClick never reads the
 * stored owner.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final BlockUserNameUnblockClickListener dialogOwner;

    CancelClickListener(BlockUserNameUnblockClickListener owner) {
        this.dialogOwner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

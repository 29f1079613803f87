/*
 * Negative-button handler for the unblock confirmation dialog. It only cancels the dialog, so the
 * blocked list is left as it was.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final UnblockClickListener owner;

    DialogCancelListener(UnblockClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

/*
 * Handles the Cancel button of the delete confirmation built in DeleteClickListener by cancelling
 * the dialog, so nothing is deleted.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    CancelDeleteListener(DeleteClickListener ownerDeleteClickListener) {
        this.owner = ownerDeleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

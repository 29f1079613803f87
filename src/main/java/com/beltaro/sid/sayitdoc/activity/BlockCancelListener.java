/*
 * Closes the block confirmation dialog when its Cancel button is pressed, doing nothing else; the
 * owner reference is not read here.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class BlockCancelListener implements DialogInterface.OnClickListener {
    final BlockClickListener owner;

    BlockCancelListener(BlockClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

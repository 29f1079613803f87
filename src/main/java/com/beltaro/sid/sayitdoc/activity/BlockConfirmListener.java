/*
 * Handles the Block button of the block confirmation dialog by asking
 * owner.owner.sheetHolder.activity to block the user identified by that activity's
 * profileAccessKey.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class BlockConfirmListener implements DialogInterface.OnClickListener {
    final BlockClickListener owner;

    BlockConfirmListener(BlockClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        owner.owner.sheetHolder.activity.blockUser(owner.owner.sheetHolder.activity.profileAccessKey);
    }
}

/*
 * Dialog button handler that reads the send access key of the blocked user at the listener's
 * stored position and passes it to BlockUserActivity.unblockUser. blockedUsers must still hold
 * that position when the button is pressed.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class UnblockConfirmListener implements DialogInterface.OnClickListener {
    final BlockUserNameUnblockClickListener owner;

    UnblockConfirmListener(BlockUserNameUnblockClickListener ownerUnblockClickListener2) {
        this.owner = ownerUnblockClickListener2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.adapter.activity.unblockUser(owner.adapter.activity.blockedUsers.get(owner.position).getSendAccessKey());
    }
}

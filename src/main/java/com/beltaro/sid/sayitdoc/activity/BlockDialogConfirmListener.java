/*
 * Positive-button handler for a dialog: it unblocks the blocked user at the position held by the
 * UnblockClickListener by passing that user's send access key to BlockUserActivity.unblockUser.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class BlockDialogConfirmListener implements android.content.DialogInterface.OnClickListener {
    final UnblockClickListener holder;

    BlockDialogConfirmListener(UnblockClickListener unblockClickListener) {
        this.holder = unblockClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BlockUserActivity blockUserActivity = this.holder.owner.activity;
        // The stored position indexes blockedUsers as it stands when the button is tapped.
        blockUserActivity.unblockUser(blockUserActivity.blockedUsers.get(this.holder.position).getSendAccessKey());
    }
}

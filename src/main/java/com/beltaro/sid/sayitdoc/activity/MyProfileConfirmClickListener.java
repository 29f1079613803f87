/*
 * Dialog button handler that calls blockUser with the activity's profileAccessKey, reached through
 * two parent links from the held BlockConfirmClickListener.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class MyProfileConfirmClickListener implements DialogInterface.OnClickListener {
    final BlockConfirmClickListener holder;

    MyProfileConfirmClickListener(BlockConfirmClickListener blockConfirmClickListener) {
        this.holder=blockConfirmClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The key is read when the button is clicked.
        holder.parent.parent.activity.blockUser(holder.parent.parent.activity.profileAccessKey);
    }
}

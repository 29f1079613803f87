/*
 * On the dialog's confirming button, follows the holder chain from the RemoveFriendClickListener
 * back to MyProfileActivity and calls rejectFriendRequest with that activity's profileAccessKey.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class MyProfileConfirmDialogListener implements DialogInterface.OnClickListener {

    final RemoveFriendClickListener dialogHolder;

    MyProfileConfirmDialogListener(RemoveFriendClickListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyProfileActivity activity = dialogHolder.holder.owner.activity;
        activity.rejectFriendRequest(activity.profileAccessKey);
    }
}

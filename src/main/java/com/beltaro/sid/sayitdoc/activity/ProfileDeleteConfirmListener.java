/*
 * Runs when the positive button of the confirm dialog is pressed. It walks holder, sheet, owner
 * and activity in turn, so each must be non-null at that moment. dialog and which are not read.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

/**
 * The confirm handler passes the activity's own profileAccessKey to blockUser.
 */
class ProfileDeleteConfirmListener implements DialogInterface.OnClickListener {

    final MyProfileFriendBlockClickListener holder;

    ProfileDeleteConfirmListener(MyProfileFriendBlockClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.sheet.owner.activity.blockUser(holder.sheet.owner.activity.profileAccessKey);
    }
}

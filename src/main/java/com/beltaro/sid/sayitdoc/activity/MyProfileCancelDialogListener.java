/*
 * Cancels the dialog whose button was pressed, so it closes and any cancel listener it has runs;
 * nothing else is done.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class MyProfileCancelDialogListener implements DialogInterface.OnClickListener{
    final RemoveFriendClickListener dialogHolder;
    MyProfileCancelDialogListener(RemoveFriendClickListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}

package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

/**
 * Closes the block confirmation dialog opened by MyProfileFriendBlockClickListener without blocking anyone.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    final MyProfileFriendBlockClickListener blockListener;

    CancelDialogListener(MyProfileFriendBlockClickListener blockListener){
        this.blockListener = blockListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

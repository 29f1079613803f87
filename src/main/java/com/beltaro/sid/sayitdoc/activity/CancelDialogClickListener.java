/*
 * Cancels whichever dialog it is attached to when one of its buttons is pressed, no matter which
 * button id arrives.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final OwnCommentDeleteClickListener owner; CancelDialogClickListener(OwnCommentDeleteClickListener commentDeleteClickListener2) {
        owner = commentDeleteClickListener2;
    }

    @Override
    public void onClick(DialogInterface dialogI, int id) {

        // cancel, unlike dismiss, also runs any cancel listener set on the dialog.
        dialogI.cancel();
    }
}

package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class CancelDialogClickListener2 implements DialogInterface.OnClickListener {
    final DeleteCommentClickListener commentClickListener;

    CancelDialogClickListener2(DeleteCommentClickListener deleteCommentClickListener) {
        this.commentClickListener = deleteCommentClickListener;
    }

    /**
     * Only cancels the confirmation dialog. The stored DeleteCommentClickListener is never read
     * here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

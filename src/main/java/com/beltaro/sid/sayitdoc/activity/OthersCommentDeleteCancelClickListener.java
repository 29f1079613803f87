/*
 * Negative-button handler for the comment delete confirmation built by DeleteCommentClickListener.
 * It closes the dialog through cancel(), and this listener sends no request.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class OthersCommentDeleteCancelClickListener implements DialogInterface.OnClickListener {
    final DeleteCommentClickListener commentClickListener;

    OthersCommentDeleteCancelClickListener(DeleteCommentClickListener deleteCommentClickListener) {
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

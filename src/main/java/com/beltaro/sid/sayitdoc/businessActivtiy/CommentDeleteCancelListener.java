/*
 * Negative button of the delete-comment dialog; it cancels the dialog and sends no delete request.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.DialogInterface;

class CommentDeleteCancelListener implements DialogInterface.OnClickListener {
    final CommentDeleteClickListener commentHolder;

    CommentDeleteCancelListener(CommentDeleteClickListener commentHolder) {
        this.commentHolder = commentHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

/*
 * Delete button of the confirmation dialog: it finds the comment at the stored row position and
 * asks the comment list activity to delete it by comment id.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.DialogInterface;

class CommentDeleteConfirmListener  implements DialogInterface.OnClickListener {
    final CommentDeleteClickListener commentHolder;

    CommentDeleteConfirmListener(CommentDeleteClickListener commentHolder) {
        this.commentHolder = commentHolder;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {


        // The position is resolved at tap time, so it must still index comments then.
        commentHolder.adapter.activity.deleteComment(commentHolder.adapter.activity.comments.get(commentHolder.position).getCommentId());

    }
}

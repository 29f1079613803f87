/*
 * Handles the delete-confirmation dialog button. It looks up the comment at the owning listener's
 * position in the activity's displayedComments and passes that comment's id to deleteComment.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class CommentDeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteCommentClickListener owner;

    CommentDeleteConfirmListener(DeleteCommentClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        DeleteCommentClickListener deleteCommentClickListener = owner;
        // The position is read when the button is clicked, so the list must still hold that index
        // at that moment.
        deleteCommentClickListener.adapter.activity.deleteComment(deleteCommentClickListener.adapter.activity
                .displayedComments.get(deleteCommentClickListener.position).getCommentId());
    }
}

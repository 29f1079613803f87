/*
 * Dialog button handler that looks up the comment at the holder's position in the activity's
 * displayed comments and asks the activity to delete it by id.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class CommentDeleteClickListener implements DialogInterface.OnClickListener {
    final OwnCommentDeleteClickListener holder;

    CommentDeleteClickListener(OwnCommentDeleteClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        holder.adapter.activity.deleteComment(holder.adapter.activity.displayedComments.get(holder.position).getCommentId());
    }
}

/*
 * Click handler for a comment row's delete control. It asks for confirmation in an AlertDialog
 * built on the adapter's activity and passes itself to both button listeners, so they can reach
 * the adapter and the captured row position.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteCommentClickListener implements View.OnClickListener {
    final CommentListActivity.CommentAdapter adapter;
    /**
     * Row index fixed at construction; the confirm and cancel listeners read it through this
     * object.
     */
    final int position;

    DeleteCommentClickListener(CommentListActivity.CommentAdapter commentAdapter, int position) {
        this.adapter = commentAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.adapter.activity);
        alertDialogBuilder.setMessage("Are you sure want to delete this comment?");
        alertDialogBuilder.setPositiveButton("Delete", new CommentDeleteConfirmListener(this));
        alertDialogBuilder.setNegativeButton("Cancel", new OthersCommentDeleteCancelClickListener(this));
        alertDialogBuilder.show();
    }
}

/*
 * Click handler for a comment's delete control that asks for confirmation in an AlertDialog.
 * Delete goes to CommentDeleteConfirmListener and Cancel goes to CommentDeleteCancelListener, and
 * each is given this listener to reach the adapter and row position.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CommentDeleteClickListener implements View.OnClickListener {
    final BusinessCommentListActivity.CommentAdapter adapter;
    final  int position;

    CommentDeleteClickListener(BusinessCommentListActivity.CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The dialog is built on the adapter's activity, so it belongs to the comment list screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Are you sure want to delete this comment?");
        builder.setPositiveButton("Delete",new CommentDeleteConfirmListener(this));
        builder.setNegativeButton("Cancel",new CommentDeleteCancelListener(this));
        builder.show();
    }
}

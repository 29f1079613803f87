/*
 * Row click handler made by CommentListActivity.CommentAdapter. position is captured when the
 * listener is made, so the confirm step uses that index even if the list has changed since.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before a comment is deleted. The dialog's listeners get this instance so
 * they can reach adapter and position.
 */
class OwnCommentDeleteClickListener implements View.OnClickListener {
    final CommentListActivity.CommentAdapter adapter;
    final int position;

    OwnCommentDeleteClickListener(CommentListActivity.CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The dialog is built on the adapter's activity because AlertDialog needs an activity
        // context.
        AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.activity);
        dialog.setTitle("Are you sure want to delete this comment?");
        dialog.setPositiveButton("Delete", new CommentDeleteClickListener(this));
        dialog.setNegativeButton("Cancel", new CancelDialogClickListener(this));
        // show() returns at once. Deletion happens only if Delete is tapped and
        // CommentDeleteClickListener runs.
        dialog.show();
    }
}

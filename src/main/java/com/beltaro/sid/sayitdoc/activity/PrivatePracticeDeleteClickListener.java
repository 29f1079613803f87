/*
 * Asks for confirmation before a private-practice row is removed, using this listener's stored
 * adapter and row position.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.app.AlertDialog;
import android.view.View;

class PrivatePracticeDeleteClickListener implements View.OnClickListener {
  final int position;
  final PrivatePracticeListActivity.PrivatePracticeAdapter adapter;

  PrivatePracticeDeleteClickListener(
      PrivatePracticeListActivity.PrivatePracticeAdapter privatePracticeAdapter, int position) {
    this.adapter = privatePracticeAdapter;
    this.position = position;
  }

  @Override public void onClick(View v) {

    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
    builder.setTitle("Confirm Delete");
    builder.setMessage("Are you sure you want to Delete?");

    // The positive button gets an UnfriendConfirmListener built from this object, so what Delete
    // does is decided by that class. The Cancel button only closes the dialog through
    // PrivatePracticeDeleteCancelListener.
    builder.setPositiveButton("Delete", new UnfriendConfirmListener(this));

    builder.setNegativeButton("Cancel", new PrivatePracticeDeleteCancelListener(this));

    builder.show();
  }
}

/*
 * Shows a confirmation dialog when an education row's delete control is clicked. The Delete button
 * gets an EductionDeleteConfirmListener built from this object, which reads the adapter and stored
 * row position through it; Cancel just closes the dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.app.AlertDialog;
import android.view.View;

class EductionDeleteClickListener implements View.OnClickListener {
  final EductionListActivity.EducationAdapter adapter;
  final int position;

  EductionDeleteClickListener(EductionListActivity.EducationAdapter educationAdapter, int position){
    this.adapter = educationAdapter;
    this.position = position;
  }

  @Override public void onClick(View v) {

    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
    builder.setTitle("Confirm Delete");
    builder.setMessage("Are you sure you want to Delete?");

    builder.setPositiveButton("Delete", new EductionDeleteConfirmListener(this));

    builder.setNegativeButton("Cancel", new EductionDeleteCancelListener(this));

    builder.show();
  }
}

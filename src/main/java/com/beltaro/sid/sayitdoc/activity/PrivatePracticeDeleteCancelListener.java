/*
 * Handles the Cancel button of the private-practice delete confirmation. It only cancels the
 * dialog, and no practice data is changed.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class PrivatePracticeDeleteCancelListener implements DialogInterface.OnClickListener {
  final PrivatePracticeDeleteClickListener parent;

  PrivatePracticeDeleteCancelListener(
      PrivatePracticeDeleteClickListener privatePracticeDeleteClickListener) {
    parent = privatePracticeDeleteClickListener;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}

/*
 * Handles the Cancel button of the education delete confirmation. It only cancels the dialog and
 * leaves the education list and server data untouched.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class EductionDeleteCancelListener implements DialogInterface.OnClickListener {
  final EductionDeleteClickListener parent;

  EductionDeleteCancelListener(EductionDeleteClickListener eductionDeleteClickListener) {
    parent = eductionDeleteClickListener;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}

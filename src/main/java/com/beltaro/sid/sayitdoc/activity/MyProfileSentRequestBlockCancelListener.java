/*
 * Negative-button handler for the block confirmation in the sent-request sheet. cancel() closes
 * the dialog and also fires any cancel listener set on it.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class MyProfileSentRequestBlockCancelListener implements DialogInterface.OnClickListener {
  final MyProfileSentRequestBlockClickListener parent;

  MyProfileSentRequestBlockCancelListener(MyProfileSentRequestBlockClickListener blockClickListener) {
    parent = blockClickListener;
  }

  /**
   * Closes the dialog only; the block request is not sent.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}

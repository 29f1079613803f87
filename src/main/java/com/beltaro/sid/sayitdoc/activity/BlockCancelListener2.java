package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class BlockCancelListener2 implements DialogInterface.OnClickListener {
  final BlockClickListener3 parent;

  BlockCancelListener2(BlockClickListener3 blockClickListener) {
    parent = blockClickListener;
  }

  /**
   * Closes the dialog only; the block request is not sent.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}

package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class BlockConfirmListener2 implements DialogInterface.OnClickListener {
  final BlockClickListener3 parent;

  BlockConfirmListener2(BlockClickListener3 blockClickListener) {
    parent = blockClickListener;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // Acts on the profile being viewed, taken from the activity's profileAccessKey, not on any
    // list position.
    parent.holder.holder.activity.blockUser(parent.holder.holder.activity.profileAccessKey);
  }
}

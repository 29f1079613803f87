package com.beltaro.sid.sayitdoc.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Asks before blocking. The name comes from the first entry of userList, which must not be empty
 * when tapped.
 */
class BlockClickListener3 implements View.OnClickListener {
  final MoreOptionsClickListener holder;

  BlockClickListener3(MoreOptionsClickListener moreOptionsClickListener) {
    holder = moreOptionsClickListener;
  }

  @Override public void onClick(View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(holder.holder.activity);
    builder.setTitle("Confirm Block");
    // get(0) throws if userList is empty at tap time.
    builder.setMessage("Are you sure you want to block "
        + holder.holder.activity.userList.get(0).getFirstName()
        + "?");

    builder.setPositiveButton("Block", new BlockConfirmListener2(this));

    builder.setNegativeButton("Cancel", new BlockCancelListener2(this));
    builder.show();
  }
}

/*
 * Handles the block action in the sent-request sheet. It builds a confirmation dialog on the
 * activity reached through holder.holder.activity, and passes itself to the confirm and cancel
 * listeners so each can reach back to that activity.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Asks before blocking. The name comes from the first entry of userList, which must not be empty
 * when tapped.
 */
class MyProfileSentRequestBlockClickListener implements View.OnClickListener {
  final MoreOptionsClickListener holder;

  MyProfileSentRequestBlockClickListener(MoreOptionsClickListener moreOptionsClickListener) {
    holder = moreOptionsClickListener;
  }

  @Override public void onClick(View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(holder.holder.activity);
    builder.setTitle("Confirm Block");
    // get(0) throws if userList is empty at tap time.
    builder.setMessage("Are you sure you want to block "
        + holder.holder.activity.userList.get(0).getFirstName()
        + "?");

    builder.setPositiveButton("Block", new MyProfileSentRequestBlockConfirmListener(this));

    builder.setNegativeButton("Cancel", new MyProfileSentRequestBlockCancelListener(this));
    // Nothing is blocked here. MyProfileSentRequestBlockConfirmListener carries out the block
    // later, if Block is tapped.
    builder.show();
  }
}

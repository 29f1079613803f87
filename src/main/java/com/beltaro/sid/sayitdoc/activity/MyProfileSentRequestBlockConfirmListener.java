/*
 * Positive-button handler of the sent-request block dialog. It walks parent.holder.holder.activity
 * back to the profile activity and calls its blockUser.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class MyProfileSentRequestBlockConfirmListener implements DialogInterface.OnClickListener {
  final MyProfileSentRequestBlockClickListener parent;

  MyProfileSentRequestBlockConfirmListener(MyProfileSentRequestBlockClickListener blockClickListener) {
    parent = blockClickListener;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // Acts on the profile being viewed, taken from the activity's profileAccessKey, not on any
    // list position.
    parent.holder.holder.activity.blockUser(parent.holder.holder.activity.profileAccessKey);
  }
}

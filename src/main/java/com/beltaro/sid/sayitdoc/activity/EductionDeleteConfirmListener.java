/*
 * Runs when deletion of an education row is confirmed. It reads the row position stored in the
 * parent listener, fetches that entry from the activity's adapterItems, and passes its getGraId()
 * value to deleteUserResponse.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class EductionDeleteConfirmListener implements DialogInterface.OnClickListener {
  final EductionDeleteClickListener parent;

  EductionDeleteConfirmListener(EductionDeleteClickListener eductionDeleteClickListener) {
    parent = eductionDeleteClickListener;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The position is the one captured when the row's listener was created, and the list is read
    // at click time, so it must still hold an entry at that index.
    parent.adapter.activity.deleteUserResponse(
        parent.adapter.activity.adapterItems.get(parent.position)
            .getGraId());
  }
}

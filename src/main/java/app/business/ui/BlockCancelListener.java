/*
 * Handles the Cancel button of the block confirmation dialog built by BlockClickListener. It only
 * cancels that dialog, so nothing is blocked.
 */
package app.business.ui;

import android.content.DialogInterface;

class BlockCancelListener implements DialogInterface.OnClickListener {
  final BlockClickListener owner;

  BlockCancelListener(final BlockClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}

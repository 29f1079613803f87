/*
 * Handles the NO button of the logout confirmation dialog from BusinessMenuFragment. It cancels
 * the dialog, so no logout request is sent.
 */
package app.business.ui;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
  final BusinessMenuFragment fragment;

  LogoutCancelListener(BusinessMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}

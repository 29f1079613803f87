/*
 * Handles the YES button of the logout confirmation dialog by calling the fragment's logout, which
 * shows a loader and sends the request that LogoutCallback answers.
 */
package app.business.ui;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
  final BusinessMenuFragment fragment;

  LogoutConfirmListener(BusinessMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.fragment.logout();
  }
}

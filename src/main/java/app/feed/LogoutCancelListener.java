/*
 * Negative button of the logout dialog; it only cancels the dialog, so no request is sent and the
 * stored preferences stay as they are.
 */
package app.feed;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {

    final MenuFragment menu;
    LogoutCancelListener(MenuFragment menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

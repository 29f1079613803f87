/*
 * Positive button of the logout dialog: calls MenuFragment.logout, which shows a loading dialog
 * and enqueues the logout request.
 */
package app.feed;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final MenuFragment menu;
    LogoutConfirmListener(MenuFragment menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        menu.logout();
    }
}

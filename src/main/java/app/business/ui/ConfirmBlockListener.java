/*
 * Blocks the user of the row the sheet was opened for. It reaches the EmployeesFragment and row
 * position through clickListener.sheet and passes that friend's send access key to blockUser. The
 * position is read at click time, so friends must still hold that index.
 */
package app.business.ui;

import android.content.DialogInterface;

class ConfirmBlockListener implements DialogInterface.OnClickListener {
    final EmployeesSentRequestBlockClickListener clickListener;

    ConfirmBlockListener(EmployeesSentRequestBlockClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EmployeesFragment fragment = clickListener.sheet.adapter.fragment;
        fragment.blockUser(fragment.friends.get(clickListener.sheet.position).getSendAccessKey());
    }
}

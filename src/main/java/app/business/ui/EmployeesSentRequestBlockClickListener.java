/*
 * Shows the block confirmation for the friend picked in a FriendOptionsClickListener sheet. The
 * name is read from the adapter's fragment friends list at the sheet's position.
 */
package app.business.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * Block button on a friend's options sheet. It asks for confirmation first: Block goes to
 * ConfirmBlockListener, and Cancel only closes the dialog.
 */
class EmployeesSentRequestBlockClickListener implements View.OnClickListener {
    /**
     * The sheet that opened this listener. It supplies both the adapter and the selected position.
     */
    final FriendOptionsClickListener sheet;

    EmployeesSentRequestBlockClickListener(FriendOptionsClickListener sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(sheet.adapter.fragment.getActivity());
        alertDialogBuilder2.setTitle("Confirm Block");
        // The name comes from the sheet's stored position, the same index ConfirmBlockListener
        // later blocks.
        alertDialogBuilder2.setMessage("Are you sure you want to block " + sheet.adapter.fragment.friends.get(sheet.position).getName() + "?");

        alertDialogBuilder2.setPositiveButton("Block", new ConfirmBlockListener(this));
        alertDialogBuilder2.setNegativeButton("Cancel", new CancelBlockListener(this));
        // A new dialog is built on every click, so each tap opens a fresh confirmation.
        alertDialogBuilder2.show();
    }
}

/*
 * Asks for confirmation before blocking the person at the stored row of EmployeesFragment.friends,
 * and names them in the message.
 */
package app.business.ui;

import android.app.AlertDialog;
import android.view.View;

class ProfileBlockMenuListener implements View.OnClickListener {

    final SentRequestMenuListener owner;

    ProfileBlockMenuListener(SentRequestMenuListener sentRequestMenuListener) {

        this.owner = sentRequestMenuListener;

    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.outer.fragment.getActivity());
        builder.setTitle("Confirm Block");
        builder.setMessage("Are you sure you want to block " + owner.outer.fragment.friends.get(owner.position).getName()+"?");


        // Block runs ProfileBlockConfirmListener, while Cancel only closes the dialog; both
        // receive this listener to reach the row position.
        builder.setPositiveButton("Block", new ProfileBlockConfirmListener(this));

        builder.setNegativeButton("Cancel", new ProfileBlockCancelListener(this));

        builder.show();
    }
}

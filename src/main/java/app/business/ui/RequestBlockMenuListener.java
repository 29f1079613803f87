/*
 * Asks for confirmation before blocking the person at the stored row of FriendsFragment.items, and
 * names them in the message.
 */
package app.business.ui;

import android.app.AlertDialog;
import android.view.View;

class RequestBlockMenuListener implements View.OnClickListener {

    final CancelRequestMenuListener owner;

    RequestBlockMenuListener(CancelRequestMenuListener cancelRequestMenuListener) {
        this.owner = cancelRequestMenuListener;

    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.outer.fragment.getActivity());
        builder.setTitle("Confirm Block");
        builder.setMessage("Are you sure you want to block " + owner.outer.fragment.items.get(owner.position).getName()+"?");


        // Block runs RequestBlockConfirmListener, while Cancel only closes the dialog; both
        // receive this listener to reach the position.
        builder.setPositiveButton("Block", new RequestBlockConfirmListener(this));

        builder.setNegativeButton("Cancel", new RequestBlockCancelListener(this));

        builder.show();
    }
}

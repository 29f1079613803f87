/*
 * Opens a confirmation dialog naming the friend at the sheet's stored position. Block hands off to
 * BlockConfirmOkListener and Cancel to EmployeesResponseBlockCancelListener, and both get this
 * listener as owner.
 */
package app.business.ui;

import android.app.AlertDialog;
import android.view.View;

class BlockDialogShowListener implements View.OnClickListener {
    final BottomSheetShowListener owner;

    BlockDialogShowListener(BottomSheetShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.holder.fragment.getActivity());
        builder.setTitle("Confirm Block");
        BottomSheetShowListener sheet = owner;
        builder.setMessage("Are you sure you want to block " + sheet.holder.fragment.friends.get(sheet.position).getName() + "?");
        // Passing this lets the OK handler reach back through owner to the sheet's adapter and
        // position.
        builder.setPositiveButton("Block", new BlockConfirmOkListener(this));
        builder.setNegativeButton("Cancel", new EmployeesResponseBlockCancelListener(this));
        builder.show();
    }
}

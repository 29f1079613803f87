/*
 * Handles a delete tap on a row of ProfessionalBackListActivity's adapter by asking for
 * confirmation instead of deleting at once. Delete goes to ProfessionalBackDialogListener and
 * Cancel goes to CancelDeleteListener. Both are given this object, so the row position is still
 * reachable when a button is pressed.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ProfessionalBackListActivity.ProfessionalBackAdapter adapterOwner;
    final int position;

    DeleteClickListener(ProfessionalBackListActivity.ProfessionalBackAdapter ownerProfessionalBackAdapter, int position) {
        this.adapterOwner = ownerProfessionalBackAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's activity serves as the dialog context, because the dialog needs that
        // activity's window.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapterOwner.activity);
        builder.setTitle("Confirm Delete");
        builder.setMessage("Are you sure you want to Delete?");
        builder.setPositiveButton("Delete", new ProfessionalBackDialogListener(this));
        builder.setNegativeButton("Cancel", new CancelDeleteListener(this));
        builder.show();
    }
}

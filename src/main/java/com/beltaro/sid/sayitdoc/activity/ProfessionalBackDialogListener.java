/*
 * Confirmation handler for deleting a professional background entry. It reaches the activity
 * through the DeleteClickListener's adapter and passes the entry's id to deleteProfession.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class ProfessionalBackDialogListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    ProfessionalBackDialogListener(DeleteClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProfessionalBackListActivity activity = this.owner.adapterOwner.activity;
        // The position was captured when the listener was built, and it indexes professions as the
        // list stands when the user confirms.
        activity.deleteProfession(activity.professions.get(this.owner.position).getProBackId());
    }
}

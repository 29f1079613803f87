/*
 * Negative button of the employee block confirmation: it cancels the dialog and takes no other
 * action.
 */
package app.business.ui;

import android.content.DialogInterface;

class ProfileBlockCancelListener implements DialogInterface.OnClickListener {


    final ProfileBlockMenuListener owner;

    ProfileBlockCancelListener(ProfileBlockMenuListener profileBlockMenuListener) {
        this.owner = profileBlockMenuListener;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}

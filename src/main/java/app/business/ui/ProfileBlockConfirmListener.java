/*
 * Positive button of the employee block confirmation: it walks back through the menu listeners to
 * EmployeesFragment, takes the sender access key at the stored row, and passes it to blockUser.
 */
package app.business.ui;

import android.content.DialogInterface;

class ProfileBlockConfirmListener implements DialogInterface.OnClickListener {

    final ProfileBlockMenuListener owner;

    ProfileBlockConfirmListener(ProfileBlockMenuListener profileBlockMenuListener) {
        this.owner = profileBlockMenuListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        EmployeesFragment employeesFragment = owner.owner.outer.fragment;

        String currentUserAccessKey = employeesFragment.friends.get(owner.owner.position).getSendAccessKey();
        employeesFragment.blockUser(currentUserAccessKey);
    }
}

/*
 * Runs when Block is confirmed, reaching the fragment and row through the owner chain and blocking
 * that friend's access key.
 */
package app.business.ui;

import android.content.DialogInterface;

class BlockConfirmOkListener implements DialogInterface.OnClickListener {
    final BlockDialogShowListener owner;

    BlockConfirmOkListener(BlockDialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BottomSheetShowListener sheet = owner.owner;
        EmployeesFragment fragment = sheet.holder.fragment;
        // The position was fixed when the sheet opened, but friends is read at click time.
        fragment.blockUser(fragment.friends.get(sheet.position).getSendAccessKey());
    }
}

/*
 * Asks the user to confirm blocking a friend chosen from the bottom sheet and names that friend in
 * the dialog. Block hands off to BlockConfirmListener and Cancel to CancelBlockListener; both are
 * given this listener so they can reach the sheet's data.
 */
package app.feed;

import android.app.AlertDialog;
import android.view.View;

class BlockClickListener implements View.OnClickListener {
    final ShowBlockSheetClickListener parent;

    BlockClickListener(ShowBlockSheetClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder first = new AlertDialog.Builder(parent.holder.fragment.getActivity());
        first.setTitle("Confirm Block");
        first.setMessage("Are you sure you want to block " + parent.holder.fragment.displayedFriends.get(parent.position).getName() + "?");
        first.setPositiveButton("Block", new BlockConfirmListener(this));
        first.setNegativeButton("Cancel", new CancelBlockListener(this));
        first.show();
    }
}

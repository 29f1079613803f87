/*
 * Asks the user to confirm blocking the friend at the menu's position, naming that friend in an
 * alert dialog. Block hands off to ConfirmDeleteClick and Cancel to CancelDialogClick, and each is
 * given this listener.
 */
package app.business.ui;

import android.app.AlertDialog;
import android.view.View;

class BlockConfirmListener implements View.OnClickListener {
    final OptionsMenuListener parent;

    BlockConfirmListener(OptionsMenuListener optionsMenu) {
        this.parent = optionsMenu;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.adapter.fragment.getActivity());
        builder.setTitle("Confirm Block");
        OptionsMenuListener optionsMenu = this.parent;
        // The name comes from the fragment's items at the position captured when the options menu
        // was built.
        builder.setMessage("Are you sure you want to block " + optionsMenu.adapter.fragment.items.get(optionsMenu.position).getName() + "?");
        builder.setPositiveButton("Block", new ConfirmDeleteClick(this));
        builder.setNegativeButton("Cancel", new CancelDialogClick(this));
        builder.show();
    }
}

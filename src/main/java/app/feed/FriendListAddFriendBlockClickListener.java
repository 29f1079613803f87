/*
 * Block button of a friend's modal sheet. It asks for confirmation before any block is sent and
 * names the friend from displayedFriends.
 */
package app.feed;

import android.app.AlertDialog;
import android.view.View;

class FriendListAddFriendBlockClickListener implements View.OnClickListener {
    /**
     * The sheet listener that supplies the adapter and the saved position to this click and to
     * both dialog buttons.
     */
    final ModalSheetClickListener parent;

    FriendListAddFriendBlockClickListener(ModalSheetClickListener parent) {
        this.parent = parent;
    }

    /**
     * The name comes from displayedFriends at the saved position, so that index must still be
     * valid.
     */
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.holder.fragment.getActivity());
        builder.setTitle("Confirm Block");
        builder.setMessage("Are you sure you want to block " + parent.holder.fragment.displayedFriends.get(parent.position).getName() + "?");
        // Both button listeners receive this object, so they reach the same parent and position.
        builder.setPositiveButton("Block", new BlockDialogPositiveListener(this));
        builder.setNegativeButton("Cancel", new BlockDialogCancelListener(this));
        // Cancel only closes this dialog; the bottom sheet behind it stays open.
        builder.show();
    }
}

/*
 * Builds and shows the block confirmation for one user in the FriendsFragment items list. The user
 * is reached through ShowBottomSheetListener's holder and position.
 */
package app.business.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before blocking. The dialog names the items entry at
 * ShowBottomSheetListener's position.
 */
class FriendsAddFriendBlockClickListener implements View.OnClickListener {
    /**
     * The bottom-sheet listener that holds the adapter and the row position. Both the name shown
     * here and the key that is later blocked come from that position.
     */
    final ShowBottomSheetListener holder;

    FriendsAddFriendBlockClickListener(ShowBottomSheetListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.holder.fragment.getActivity());
        builder.setTitle("Confirm Block");
        builder.setMessage("Are you sure you want to block "+holder.holder.fragment.items.get(holder.position).getName()+"?");
        // Only "Block" goes on to FriendsAddFriendBlockConfirmListener; "Cancel" just closes the dialog.
        builder.setPositiveButton("Block", new FriendsAddFriendBlockConfirmListener(FriendsAddFriendBlockClickListener.this));
        builder.setNegativeButton("Cancel", new DialogCancelListener(FriendsAddFriendBlockClickListener.this));
        builder.show();
    }
}

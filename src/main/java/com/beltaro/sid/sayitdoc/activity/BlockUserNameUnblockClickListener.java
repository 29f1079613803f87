/*
 * Opens a support AlertDialog on the adapter's activity each time a blocked user's name is tapped.
 * The position is fixed when the listener is constructed, and the name is looked up from it when
 * tapped.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

/**
 * Asks for confirmation before unblocking the user at the captured position. Confirming goes to
 * UnblockConfirmListener, and Cancel only closes the dialog.
 */
class BlockUserNameUnblockClickListener implements View.OnClickListener {

    final BlockUserActivity.BlockedUsersAdapter adapter;
    /**
     * Row index into adapter.activity.userList. If that list shrinks before the tap, get(position)
     * can throw.
     */
    final int position;

    BlockUserNameUnblockClickListener(BlockUserActivity.BlockedUsersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                this.adapter.activity);
        // The user's name is read at click time from the adapter's current list.
        builder.setTitle(
                "Unblock " + this.adapter.activity.userList.get(this.position).getName() + "?"
        );
        builder.setMessage("Are you sure you want to Unblock ");
        // Both button listeners receive this object, so they can reach the adapter and the
        // position.
        builder.setPositiveButton("Unblock", new UnblockConfirmListener(this));
        builder.setNegativeButton("Cancel", new CancelClickListener(this));
        builder.show();
    }
}

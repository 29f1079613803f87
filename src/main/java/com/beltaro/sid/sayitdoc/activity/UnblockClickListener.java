/*
 * Row click handler that asks the user to confirm unblocking the user at its stored position.
 * Confirming goes to BlockDialogConfirmListener and cancelling to DialogCancelListener, and each
 * is given this listener.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class UnblockClickListener implements View.OnClickListener {
    final BlockUserActivity.BlockedUsersAdapter owner;
    final int position;

    UnblockClickListener(BlockUserActivity.BlockedUsersAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.owner.activity);
        // The name is read when the dialog is built, from userList at the position captured with
        // the listener.
        builder.setTitle("Unblock " + this.owner.activity.userList.get(this.position).getName() + "?");
        builder.setMessage("Are you sure you want to Unblock ");
        builder.setPositiveButton("Unblock", new BlockDialogConfirmListener(this));
        builder.setNegativeButton("Cancel", new DialogCancelListener(this));
        builder.show();
    }
}

/*
 * Builds and shows a Yes/No AlertDialog on the activity reached through holder.owner. Both button
 * handlers receive this listener, which lets them reach the same holder chain. onClick itself only
 * shows the dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class RemoveFriendClickListener implements View.OnClickListener {

    final BottomSheetClickListener holder;

    RemoveFriendClickListener(BottomSheetClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(holder.owner.activity);
        builder.setTitle("Confirm Remove");
        builder.setMessage("Do you want to remove friend?");

        builder.setPositiveButton("Yes", new MyProfileConfirmDialogListener(this));
        builder.setNegativeButton("No", new MyProfileCancelDialogListener(this));
        builder.show();
    }
}

/*
 * Handles the block item of the friend bottom sheet. It reaches the profile activity through
 * sheet.owner.activity and builds a confirmation dialog. ProfileDeleteConfirmListener carries out
 * Block, and CancelDialogListener handles Cancel.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Builds the block confirmation dialog for the bottom sheet's profile.
 */
class MyProfileFriendBlockClickListener implements View.OnClickListener {

    final BottomSheetClickListener sheet;

    MyProfileFriendBlockClickListener(BottomSheetClickListener sheet){
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder =  new AlertDialog.Builder(sheet.owner.activity);
        builder.setTitle("Confirm Block");
        // userList must hold at least one user. The name shown is always that of the first entry.
        builder.setMessage("Are you sure you want to block "+sheet.owner.activity.userList.get(0).getFirstName()+"?");

        // Both dialog handlers receive this listener so they can reach sheet.owner.activity.
        builder.setPositiveButton("Block", new ProfileDeleteConfirmListener(this));

        builder.setNegativeButton("Cancel", new CancelDialogListener(this));

        // show() returns at once. The block happens only later, if Block is tapped.
        builder.show();
    }
}

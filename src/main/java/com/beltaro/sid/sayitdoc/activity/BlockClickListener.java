package com.beltaro.sid.sayitdoc.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

class BlockClickListener implements View.OnClickListener {
    final MyProfileBlockClickListener owner;

    BlockClickListener(MyProfileBlockClickListener owner) {
        this.owner = owner;
    }

    /**
     * Asks for confirmation before blocking. The name comes from getFirstName() of the first userList entry,
     * so userList must not be empty.
     */
    @Override
    public void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.sheetHolder.activity);
        builder.setTitle("Confirm Block");
        builder.setMessage("Are you sure you want to block " + owner.sheetHolder.activity.userList.get(0).getFirstName()+  "?");

        // Block calls blockUser, and Cancel only closes the dialog.
        builder.setPositiveButton("Block", new BlockConfirmListener(this));
        builder.setNegativeButton("Cancel", new BlockCancelListener(this));

        builder.show();
    }


}

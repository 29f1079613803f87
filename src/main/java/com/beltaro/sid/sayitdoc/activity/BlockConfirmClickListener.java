/*
 * Asks the user to confirm a block before it happens, reaching the activity through the bottom
 * sheet listener's parent chain. The Block and Cancel buttons each get this listener, so their
 * handlers can reach the same activity through its parent field.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

class BlockConfirmClickListener implements android.view.View.OnClickListener {
    final MyProfileBottomSheetClickListener parent;

    BlockConfirmClickListener(MyProfileBottomSheetClickListener myProfileBottomSheetClickListener) {
        this.parent = myProfileBottomSheetClickListener;
    }

    @Override
    public void onClick(View view) {
        // The message names the first entry of the activity's userList, so that list must be
        // non-empty when the Block button is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.parent.activity);
        builder.setTitle("Confirm Block");
        builder.setMessage("Are you sure you want to block " + this.parent.parent.activity.userList.get(0).getFirstName() + "?");
        builder.setPositiveButton("Block", new MyProfileConfirmClickListener(this));
        builder.setNegativeButton("Cancel", new MyProfileBlockCancelListener(this));
        builder.show();
    }
}

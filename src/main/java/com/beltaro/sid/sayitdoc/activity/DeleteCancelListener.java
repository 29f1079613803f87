/*
 * Dismisses the delete-post confirmation dialog when its Cancel button is pressed, so the post
 * stays; the owner reference is not read here.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final PostMenuItemClickListener owner;

    DeleteCancelListener(PostMenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

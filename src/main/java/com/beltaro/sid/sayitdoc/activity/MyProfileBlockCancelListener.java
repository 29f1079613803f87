/*
 * Closes the block confirmation dialog through DialogInterface.cancel, which also fires any cancel
 * listener set on that dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the block confirmation dialog. It only closes the dialog and never touches
 * parent.
 */
class MyProfileBlockCancelListener implements android.content.DialogInterface.OnClickListener {
    final BlockConfirmClickListener parent;

    MyProfileBlockCancelListener(BlockConfirmClickListener blockConfirmClickListener) {
        this.parent = blockConfirmClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

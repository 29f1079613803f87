/*
 * Negative button of the friend block confirmation: it cancels the dialog and takes no other
 * action.
 */
package app.business.ui;

import android.content.DialogInterface;

class RequestBlockCancelListener implements DialogInterface.OnClickListener {

    final RequestBlockMenuListener owner;

    RequestBlockCancelListener(RequestBlockMenuListener requesBlockListener) {

        this.owner = requesBlockListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}

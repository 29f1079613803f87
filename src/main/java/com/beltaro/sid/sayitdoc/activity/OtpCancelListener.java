/*
 * Dialog button listener for OtpActivity that cancels the dialog whose button was pressed,
 * whatever the button index.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class OtpCancelListener implements DialogInterface.OnClickListener {
    final OtpActivity activity;
    
    OtpCancelListener(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}

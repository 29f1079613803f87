/*
 * Click listener that shows RegisterActivity's chooserDialog, which must already be assigned on
 * the activity when the click arrives.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class RegisterDialogClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterDialogClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooserDialog.show();
    }
}

/*
 * Logs the user out from a dialog button on the OTP screen. It wipes the user preferences, then
 * starts a fresh login screen in a new task and closes the current screen.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final OtpActivity activity;

    LogoutClickListener(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Clear user data.
        activity.userPrefs.edit().putBoolean("userDetail", false).apply();
        // commit writes synchronously and clear removes every key, so the preferences are empty
        // before the login screen starts.
        activity.userPrefs.edit().clear().commit();

        // CLEAR_TASK together with NEW_TASK empties the existing task, so back cannot return to
        // earlier screens.
        Intent intent = new Intent(activity, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();

    }
}

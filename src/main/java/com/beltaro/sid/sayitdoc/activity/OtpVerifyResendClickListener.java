/*
 * Attached to OtpVerifyActivity's resend control. Each tap calls resendOtp, and this listener does
 * nothing to stop repeated taps.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

/**
 * Click handler that only forwards to the activity's resendOtp; it keeps no state of its own.
 */
class OtpVerifyResendClickListener implements View.OnClickListener {
    final OtpVerifyActivity activity;

    OtpVerifyResendClickListener(OtpVerifyActivity otpVerifyActivity) {
        this.activity = otpVerifyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resendOtp();
    }
}

/*
 * Drives OtpVerifyActivity's one-minute countdown display. Each tick rewrites timerText as mm:ss,
 * and at the end the timer is hidden and the resend text appears.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

class OtpCountDownTimer extends CountDownTimer {
    final OtpVerifyActivity activity;

    OtpCountDownTimer(OtpVerifyActivity otpVerifyActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = otpVerifyActivity;
    }

    @Override
    public void onFinish() {
        activity.resendText.setVisibility(View.VISIBLE);
        activity.timerText.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes drop whole hours and seconds drop whole minutes. For 3725000 ms this gives
        // 62-60=2 and 3725-3720=5, so the text is 02:05.
        activity.timerText.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                , TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
    }
}

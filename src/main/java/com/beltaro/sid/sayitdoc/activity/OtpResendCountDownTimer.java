/*
 * Countdown that drives the resend timer on the activity reached through callback.activity. Each
 * tick writes the remaining time into timerText, and the finish hides timerText and shows
 * resendText. CountDownTimer delivers onTick and onFinish on the thread that created it, so it
 * must be created on the main thread to touch these views.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

class OtpResendCountDownTimer extends CountDownTimer {

    /**
     * callback is used only to reach its activity's views.
     */
    final OtpResendCallback callback; OtpResendCountDownTimer(OtpResendCallback otpResendCallback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        callback = otpResendCallback;
    }

    /**
     * Minutes and seconds are each taken mod 60, so hours are dropped. For example, 125000 ms
     * shows "02:05", and 3725000 ms also shows "02:05".
     */
    @Override
    public void onTick(long millisUntilFinished) {

        // remaining time as mm:ss
        String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                , TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        // Each tick replaces the text, so the view shows only the latest remaining time.
        callback.activity.timerText.setText(hms);
    }

    @Override
    public void onFinish() {

        // When the countdown ends, the resend control replaces the timer text.
        callback.activity.resendText.setVisibility(View.VISIBLE);
        callback.activity.timerText.setVisibility(View.GONE);
    }
}

/*
 * Handles the reply to an OTP resend request for OtpVerifyActivity. A status code of "1" shows the
 * server message as a toast, hides the resend text, shows the timer text and starts a one-minute
 * countdown. Any other status shows the server's message instead. An empty body or a transport
 * failure shows a generic message. Both use a black snackbar with white text, anchored on the
 * resend text.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtpResendCallback implements Callback<BaseResponse> {
    final OtpVerifyActivity activity;

    OtpResendCallback(OtpVerifyActivity context) {
        this.activity = context;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Retrofit leaves body() null for non-2xx replies, so server errors and empty replies both
        // fall through to the generic message below.
        if (response.body() != null) {
            // The status is compared as a string, so a numeric 1 in another format would not count
            // as success.
            if (((BaseResponse) response.body()).getStatusCode().equals("1")) {
                Toast.makeText(this.activity, ((BaseResponse) response.body()).getMessage(), Toast.LENGTH_LONG).show();
                this.activity.resendText.setVisibility(View.GONE);
                this.activity.timerText.setVisibility(View.VISIBLE);
                // 60000 ms total at 1000 ms intervals gives about sixty ticks, one per second. The
                // timer receives this callback, not the activity directly.
                new OtpResendCountDownTimer(this, 60000L, 1000L).start();
                // Returning here keeps the error snackbar below from also appearing after a
                // success.
                return;
            }
            // A reply arrived but was not a success, so the server's own message is shown, styled
            // the same as the generic error.
            Snackbar snackbar = Snackbar.make(this.activity.resendText, ((BaseResponse) response.body()).getMessage(), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
            return;
        }
        Snackbar snackbar2 = Snackbar.make(this.activity.resendText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar2.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView2 = snackbar2.getView();
        sbView2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView2.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar2.show();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Snackbar snackbar = Snackbar.make(this.activity.resendText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}

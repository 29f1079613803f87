/*
 * Retrofit callback for OtpActivity's resend request. Every path dismisses the LoadingDialog it
 * was given. Success shows the server's message as a toast. A non-success status, a null body or a
 * failed request show a black snackbar anchored to the activity's otpEditText, so that view must
 * exist before the request is sent. It restarts no countdown and changes no other view.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Callback;

/**
 * Handles the reply to the resend-OTP request from OtpActivity.resendOtp.
 */
class OtpActivityResendCallback implements Callback<BaseResponse> {
    final OtpActivity otpActivity;
    final LoadingDialog loadingDialog;

    OtpActivityResendCallback(OtpActivity otpActivity, LoadingDialog loadingDialog) {
        this.otpActivity = otpActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        // Success needs a non-null response.body() with status code "1". The server's message is then
        // shown as a toast.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            Toast.makeText(otpActivity, response.body().getMessage(), Toast.LENGTH_LONG).show();
            // The dialog is dismissed after the toast here and before the snackbar in the else
            // branch; either order leaves it closed.
            loadingDialog.dismiss();

        } else {
            loadingDialog.dismiss();
            // The null check is repeated here because this branch also covers a null response.body().
            // In that case fixed text is shown instead of the body's message.
            Snackbar snackbar = Snackbar.make(otpActivity.otpEditText, response.body() != null ? response.body().getMessage() : "Something wrong...", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(otpActivity,R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(otpActivity,R.color.colorBlack));
            // The snackbar's text view is found by the support library id so its text can be
            // recoloured white.
            TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            snackBarTextView.setTextColor(ContextCompat.getColor(otpActivity,R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        // A request failure shows the same fixed text as a null body.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(otpActivity.otpEditText, "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(otpActivity,R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(otpActivity,R.color.colorBlack));
        TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(ContextCompat.getColor(otpActivity,R.color.colorwhite));
        snackbar.show();
    }
}

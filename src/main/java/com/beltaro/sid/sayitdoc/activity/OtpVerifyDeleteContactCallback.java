/*
 * Retrofit callback for OTP verification from OtpVerifyActivity. On status "1" it starts
 * AddContactNumburActivity with CLEAR_TASK and CLEAR_TOP and finishes the OTP screen. Every other
 * outcome hides the LoadingDialog and shows a black snackbar on the activity's otpEditText, with
 * the server message or fixed text.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the OTP verification reply; on success it moves on to adding a contact number.
 */
class OtpVerifyDeleteContactCallback implements Callback<BaseResponse> {
    final OtpVerifyActivity activity;
    final LoadingDialog progressDialog;

    OtpVerifyDeleteContactCallback(OtpVerifyActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null body and a status other than "1" share this path. The generic text is used only
        // when there is no body.
        if (response.body() == null || !response.body().getStatusCode().equals("1")) {
            progressDialog.hideLoading();
            final Snackbar snackbar = Snackbar.make(activity.otpEditText,
                    response.body() != null ? response.body().getMessage() : "Something wrong...",
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            // The snackbar text view is recoloured white so it reads on the black background.
            TextView textView =  sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
            // The return keeps the success navigation below from running after an error.
            return;
        }
        // Runs only on status "1".
        activity.startActivity(new Intent(activity, AddContactNumburActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // finish() removes the OTP screen, so back does not return to it.
        activity.finish();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // The dialog is hidden here too, or it would stay on screen after a failed call.
        progressDialog.hideLoading();
        // Uses the same fixed text as the null-body case.
        final Snackbar snackbar = Snackbar.make(activity.otpEditText,
                "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView =  sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

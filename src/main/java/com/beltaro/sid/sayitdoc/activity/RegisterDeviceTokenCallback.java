/*
 * Dismisses the Register screen's LoadingDialog when a request finishes. Unless the reply has
 * status "1", it shows the reason in a Snackbar anchored on firstNameEdit. Success causes no
 * navigation or field change, so the screen stays as it was.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Handles a Register request. Success only dismisses the dialog; anything else shows a snackbar
 * anchored to the first-name field.
 */
class RegisterDeviceTokenCallback implements retrofit2.Callback<BaseResponse> {
    /**
     * Supplies firstNameEdit as the Snackbar anchor, and is the Context for resolving colours.
     */
    final Register registerActivity;
    final LoadingDialog loadingDialog;

    RegisterDeviceTokenCallback(Register registerActivity, LoadingDialog loadingDialog) {
        this.registerActivity = registerActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        // Success needs a non-null response.body() whose status is the string "1".
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // On success nothing on the screen changes apart from the dialog closing.
            loadingDialog.dismiss();
        } else {
            loadingDialog.dismiss();
            // Falls back to fixed text when response.body() is null, so the snackbar always has a
            // message.
            String message = response.body() != null ? response.body().getMessage() : "Something wrong...";
            Snackbar snackbar = Snackbar.make(registerActivity.firstNameEdit, message, Snackbar.LENGTH_LONG);
            // White action text, a black background, and white message text set on the support
            // library's snackbar_text view.
            snackbar.setActionTextColor(ContextCompat.getColor(registerActivity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(registerActivity, R.color.colorBlack));
            TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(registerActivity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable throwable) {
        // A network failure or an exception while handling the call shows the same fixed text.
        loadingDialog.dismiss();
        // The same fixed text as the null-body case in onResponse.
        Snackbar snackbar = Snackbar.make(registerActivity.firstNameEdit, "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(registerActivity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(registerActivity, R.color.colorBlack));
        TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(registerActivity, R.color.colorwhite));
        snackbar.show();
    }
}

package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Handles a Register request. Success only dismisses the dialog; anything else shows a snackbar
 * anchored to the first-name field.
 */
class RegisterCallback2 implements f.d_2<BaseResponse> {
    final Register registerActivity;
    final LoadingDialog loadingDialog;

    RegisterCallback2(Register registerActivity, LoadingDialog loadingDialog) {
        this.registerActivity = registerActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(f.b_2<BaseResponse> call, f.u<BaseResponse> response) {
        // Success needs a non-null response.a() whose status is the string "1".
        if (response.a() != null && response.a().getStatus().equals("1")) {
            loadingDialog.dismiss();
        } else {
            loadingDialog.dismiss();
            // Falls back to fixed text when response.a() is null, so the snackbar always has a
            // message.
            String message = response.a() != null ? response.a().getMessage() : "Something wrong...";
            Snackbar snackbar = Snackbar.a(registerActivity.firstNameEdit, message, Snackbar.LENGTH_LONG);
            snackbar.e(a_2.a(registerActivity, R.color.colorwhite));
            View sbView = snackbar.g();
            sbView.setBackgroundColor(a_2.a(registerActivity, R.color.colorBlack));
            TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
            tv.setTextColor(a_2.a(registerActivity, R.color.colorwhite));
            snackbar.l();
        }
    }

    @Override
    public void a(f.b_2<BaseResponse> call, Throwable throwable) {
        // A network failure or an exception while handling the call shows the same fixed text.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.a(registerActivity.firstNameEdit, "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.e(a_2.a(registerActivity, R.color.colorwhite));
        View sbView = snackbar.g();
        sbView.setBackgroundColor(a_2.a(registerActivity, R.color.colorBlack));
        TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(a_2.a(registerActivity, R.color.colorwhite));
        snackbar.l();
    }
}

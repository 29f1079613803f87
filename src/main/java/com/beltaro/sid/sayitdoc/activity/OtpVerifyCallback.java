package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles the OTP verification reply. Success opens the contact list, and anything else shows a
 * snackbar on the OTP field.
 */
class OtpVerifyCallback implements d_2<BaseResponse> {
    final LoadingDialog loadingDialog;
    final OtpVerifyActivity activity;

    OtpVerifyCallback(OtpVerifyActivity otpVerifyActivity, LoadingDialog loadingDialog) {
        this.activity = otpVerifyActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        // A null body counts as failure and shows the generic text. When a body exists, the
        // server's message is shown.
        if (response.a() == null || !response.a().getStatusCode().equals("1")) {
            loadingDialog.dismiss();
            String message = response.a() != null ? response.a().getMessage() : "Something wrong...";
            Snackbar snackbar = Snackbar.a(activity.otpEditText, message, Snackbar.LENGTH_LONG);
            int color = android.support.v4.content.a_2.a(activity, R.color.colorwhite);
            snackbar.e(color);
            View sbView = snackbar.g();
            sbView.setBackgroundColor(android.support.v4.content.a_2.a(activity,R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(android.support.v4.content.a_2.a(activity,R.color.colorwhite));
            snackbar.l();
        } else {
            // Clears the back stack so the OTP screens cannot be returned to.
            Intent intent = new Intent(activity, ContactNumberListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void a(b_2<BaseResponse> call, Throwable th) {
        // Transport failure: same styling as a rejected OTP, but always with the fixed text.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.a(activity.otpEditText, "Something wrong...", Snackbar.LENGTH_LONG);
        int color = android.support.v4.content.a_2.a(activity, R.color.colorwhite);
        snackbar.e(color);
        View sbView = snackbar.g();
        sbView.setBackgroundColor(android.support.v4.content.a_2.a(activity,R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.a_2.a(activity,R.color.colorwhite));
        snackbar.l();
    }
}

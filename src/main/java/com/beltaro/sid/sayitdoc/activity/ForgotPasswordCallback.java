package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfileResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles the forgot-password result. On success the user is sent to LoginActivity and this screen
 * is closed.
 */
class ForgotPasswordCallback implements d_2<ProfileResponse> {
    final ForgotPasswordActivity activity;
    final LoadingDialog progressDialog;

    ForgotPasswordCallback(ForgotPasswordActivity forgotPasswordActivity, LoadingDialog loadingDialog) {
        this.activity=forgotPasswordActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void a(b_2<ProfileResponse> call, u<ProfileResponse> response) {
        // Success requires a non-null a() with status "1". Any other outcome shows a snackbar on
        // emailField.
        if(response.a()!=null&&response.a().getStatusCode().equals("1")){
            Intent intent = new Intent(activity, LoginActivity.class);
            // setFlags replaces every flag on the intent with exactly CLEAR_TOP and CLEAR_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            // The dialog is hidden after finish() has been requested, within the same call.
            progressDialog.hideLoading();
        }
        else{
            progressDialog.hideLoading();
            Snackbar snackbar = Snackbar
                    .make(activity.emailField, response.a() != null ? response.a().getMessage() : "Something wrong...", 0);
            View sbView = snackbar.g();
            snackbar.e(ContextCompat.getColor(activity, R.color.colorwhite));
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.l();
        }

    }

    @Override
    public void a(b_2<ProfileResponse> call, Throwable t) {
        progressDialog.hideLoading();
        Snackbar snackbar = Snackbar
                .make(activity.emailField, "Something wrong...", 0);
        View sbView = snackbar.g();
        snackbar.e(ContextCompat.getColor(activity, R.color.colorwhite));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.l();
    }
}

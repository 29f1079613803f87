package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;

import app.model.ProfileResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.d_2;

class OtpCallback implements d_2<ProfileResponse> {
    final LoadingDialog progressDialog;
    final OtpActivity activity;

    OtpCallback(OtpActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(f.b_2<ProfileResponse> call, f.u<ProfileResponse> response) {
        // Success requires both a non-null response.a() and status "1". Everything else falls to
        // the error branch.
        if (response.a() != null && response.a().getStatusCode().equals("1")) {

            Intent intent = new Intent(activity, TypeOfMedicalActivity.class);
            intent.putExtra("access_key", activity.accessKey);
            // The new screen receives the same access key. finish() removes the OTP screen, so
            // Back cannot return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            // Uses the server's message when there is one, and "Something wrong..." otherwise.
            String message = response.a() != null ? response.a().getMessage() : "Something wrong...";
            Snackbar snackbar = Snackbar.a(activity.otpEditText, message, Snackbar.LENGTH_LONG);
            snackbar.e(a_2.a(activity, R.color.colorwhite));
            View sncBarView = snackbar.g();
            sncBarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
            TextView textView = sncBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(a_2.a(activity, R.color.colorwhite));
            snackbar.l();
        }
    }

    @Override
    public void a(f.b_2<ProfileResponse> call, Throwable t) {
        // Failure before any reply: the dialog is dismissed and a fixed message is shown.
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.a(activity.otpEditText, "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.e(a_2.a(activity, R.color.colorwhite));
        View sncBarView = snackbar.g();
        sncBarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
        TextView textView = sncBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(a_2.a(activity, R.color.colorwhite));
        snackbar.l();
    }
}

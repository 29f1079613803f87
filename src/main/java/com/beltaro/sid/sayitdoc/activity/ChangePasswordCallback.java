package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.Call;
import f.Callback;
import f.Response;

/**
 * Handles the change password reply. On success it returns the user to LoginActivity.
 */
class ChangePasswordCallback implements Callback<BaseResponse> {

    final LoadingDialog loadingDialog;
    final ChangePasswordActivty activity;

    ChangePasswordCallback(ChangePasswordActivty activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null response.a() shows the generic message, and the status code is never read.
        if (response.a() != null) {
            // Status code "1" is success. Any other value shows the server's message under the
            // current password field.
            if (response.a().getStatusCode().equals("1")) {
                loadingDialog.hideLoading();
                Intent intent = new Intent(activity, LoginActivity.class);
                // CLEAR_TOP drops activities above an existing LoginActivity. finish() below
                // removes this screen, so back does not return to the password form.
                activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
                // The dialog was hidden above, so returning here skips the shared hide at the end.
                return;
            } else {
                Snackbar snackbar = Snackbar.a(activity.currentPasswordInput, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(a_2.a(activity, R.color.colorwhite));
                View snackbarView = snackbar.g();
                snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(a_2.a(activity, R.color.colorwhite));
                snackbar.l();
            }
        } else {
            Snackbar snackbar = Snackbar.a(activity.currentPasswordInput, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.e(a_2.a(activity, R.color.colorwhite));
            View snackbarView = snackbar.g();
            snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(a_2.a(activity, R.color.colorwhite));
            snackbar.l();
        }
        // A single hide covers both error branches.
        loadingDialog.hideLoading();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // The dialog is hidden before the message so it does not cover the snackbar.
        loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.a(activity.currentPasswordInput, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.e(a_2.a(activity, R.color.colorwhite));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(a_2.a(activity, R.color.colorwhite));
        snackbar.l();
    }
}

/*
 * Handles the reply to the forgot-password request. A body with status "1" opens LoginActivity and
 * finishes ForgotPasswordActivity. Otherwise the server message, or a fixed text when there is no
 * body or the call failed, appears in a snackbar on emailField. The LoadingDialog is hidden on
 * every path.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfileResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgotPasswordCallback implements Callback<ProfileResponse> {
    final ForgotPasswordActivity activity;
    final LoadingDialog progressDialog;

    ForgotPasswordCallback(ForgotPasswordActivity forgotPasswordActivity, LoadingDialog loadingDialog) {
        this.activity=forgotPasswordActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
        // Success requires a non-null body() with status "1". Any other outcome shows a snackbar on
        // emailField.
        if(response.body()!=null&&response.body().getStatusCode().equals("1")){
            Intent intent = new Intent(activity, LoginActivity.class);
            // setFlags replaces any flags already on the intent with CLEAR_TOP and CLEAR_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            // finish() removes the forgot-password screen whatever effect the flags have.
            activity.finish();
            progressDialog.hideLoading();
        }
        else{
            progressDialog.hideLoading();
            Snackbar snackbar = Snackbar
                    .make(activity.emailField, response.body() != null ? response.body().getMessage() : "Something wrong...", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }

    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
        progressDialog.hideLoading();
        Snackbar snackbar = Snackbar
                .make(activity.emailField, "Something wrong...", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

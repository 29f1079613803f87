/*
 * Retrofit callback for the cancel-application request from JobDetailsOpenActivity. It reaches
 * into the activity's cancelButton, applyButton and companyNameTextView fields, so those views
 * must be set up before the request is sent. The LoadingDialog it was given is dismissed on every
 * outcome before the screen changes.
 */
package com.beltaro.sid.sayitdoc.activity;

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
 * Handles the reply to cancelling a job application from the details screen. Status "1" swaps the
 * buttons back to Apply; any other outcome shows a snackbar.
 */
class JobDetailsCancelApplicationCallback implements Callback<BaseResponse> {
    final JobDetailsOpenActivity activity;
    final LoadingDialog progressDialog;

    JobDetailsCancelApplicationCallback(JobDetailsOpenActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.progressDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Dismissed before the body is examined, so no branch below leaves the dialog showing.
        this.progressDialog.dismiss();
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                this.activity.cancelButton.setVisibility(View.GONE);
                this.activity.applyButton.setVisibility(View.VISIBLE);
            } else {
                showMessage(response.body().getMessage());
            }
            // The return limits the generic message below to the null-body case.
            return;
        }
        showMessage("Something went wrong,please try again...!!");
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        this.progressDialog.dismiss();
        showMessage("Something went wrong,please try again...!!");
    }

    private void showMessage(String message) {
        // All error cases share this snackbar, anchored to companyNameTextView, with white text on
        // black.
        Snackbar snackbar = Snackbar.make(this.activity.companyNameTextView, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}

/*
 * Handles the reply to a job request made from JobDetailsOpenActivity, switching that screen's
 * buttons on success and showing an error snackbar otherwise. Only a status code equal to the
 * string "1" counts as success. Any other code shows the server's message, while a missing body or
 * a failed call shows a fixed text. Every path dismisses the LoadingDialog passed in, so the
 * caller shows it before enqueuing and leaves closing it to this callback.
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

class ActivityJobDetailsCallback implements Callback<BaseResponse> {
    final JobDetailsOpenActivity activity;
    final LoadingDialog progressDialog;

    ActivityJobDetailsCallback(JobDetailsOpenActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.progressDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Snackbar snackbar;
        View snackbarView;
        // Retrofit gives a null body for unsuccessful HTTP replies, so those fall through to the
        // generic message below instead of the server's text.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // On success the apply button is hidden and the cancel button shown, so only
                // cancelling stays on offer for this job.
                this.activity.applyButton.setVisibility(View.GONE);
                this.activity.cancelButton.setVisibility(View.VISIBLE);
                this.progressDialog.dismiss();
            } else {
                this.progressDialog.dismiss();
                // The snackbar is anchored to companyNameTextView,
                // so that view must belong to a live layout.
                snackbar = Snackbar.make(this.activity.companyNameTextView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                // The styling is black action text on a black background with white message text.
                // The two fallback snackbars below repeat it, so a colour change must be made in
                // all three places.
                snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                snackbar.show();
            }
            this.progressDialog.dismiss();
            return;
        }
        this.progressDialog.dismiss();
        // There is no body to take a message from
        snackbar = Snackbar.make(this.activity.companyNameTextView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Reached when the call produced no usable HTTP reply, as on a network or conversion
        // error. The dialog is closed before the snackbar appears.
        this.progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.companyNameTextView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}

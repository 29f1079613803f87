/*
 * Retrofit callback that fills JobDetailsOpenActivity's text views from a job-detail reply. A body
 * with status code "1" is copied into six views. Any other result, whether a null body, another
 * status or a transport failure, hides the loading dialog and shows a styled long Snackbar
 * anchored on the company name view.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.JobDetail;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class JobDetailsCallback implements Callback<JobDetail> {

    final JobDetailsOpenActivity activity;
    final LoadingDialog progressDialog;

    JobDetailsCallback(JobDetailsOpenActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<JobDetail> call, Response<JobDetail> response) {
        // Retrofit returns a null body for unsuccessful HTTP codes, so those replies fall into the
        // else branch and show the generic text.
        if(response.body() != null && response.body().getStatusCode().equals("1")) {
            this.activity.companyNameTextView.setText(response.body().getCompanyName());
            this.activity.designationTextView.setText(response.body().getDesignation());
            this.activity.requirementSkilltextView.setText(response.body().getRequirements());
            this.activity.locationTextView.setText(response.body().getJobLocation());
            this.activity.descriptionTextView.setText(response.body().getDescription());
            this.activity.tvLink.setText(response.body().getLink());

            // The dialog is hidden on every path (success, error status and failure), so the
            // loading overlay does not outlive the request.
            this.progressDialog.hideLoading();
        } else {
            this.progressDialog.hideLoading();
            final Snackbar snackbar = Snackbar.make(
                    this.activity.companyNameTextView,
                    response.body() != null ? response.body().getMessage() : "Something wrong...",
                    Snackbar.LENGTH_LONG
            );
            // White text on a black background; the message view is looked up through the design
            // library's snackbar_text id.
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            TextView textView = (TextView)sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<JobDetail> call, Throwable t) {
        this.progressDialog.hideLoading();
        final Snackbar snackbar = Snackbar.make(
                this.activity.companyNameTextView,
                "Something wrong...",
                Snackbar.LENGTH_LONG
        );
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        TextView textView = (TextView)sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}

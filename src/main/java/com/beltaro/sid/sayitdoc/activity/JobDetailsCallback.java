package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;

import app.model.JobDetail;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Fills JobDetailsOpenActivity's text views from the response. The loading dialog is hidden on
 * success, on an error status, and on failure.
 */
class JobDetailsCallback implements d_2<JobDetail> {

    final JobDetailsOpenActivity activity;
    final LoadingDialog progressDialog;

    JobDetailsCallback(JobDetailsOpenActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(b_2<JobDetail> call, u<JobDetail> response) {
        // Success requires a non-null body whose status code is the string "1". Anything else,
        // including a null body, leaves the views unchanged and shows a snackbar.
        if(response.a() != null && response.a().getStatusCode().equals("1")) {
            this.activity.companyNameView.setText(response.a().getCompanyName());
            this.activity.designationView.setText(response.a().getDesignation());
            this.activity.requirementView.setText(response.a().getRequirements());
            this.activity.locationView.setText(response.a().getJobLocation());
            this.activity.descriptionView.setText(response.a().getDescription());
            this.activity.linkView.setText(response.a().getLink());

            this.progressDialog.hideLoading();
        } else {
            this.progressDialog.hideLoading();
            // The server's message is shown when a body exists. Otherwise a fixed text is used.
            final Snackbar snackbar = Snackbar.a(
                    this.activity.companyNameView,
                    response.a() != null ? response.a().getMessage() : "Something wrong...",
                    Snackbar.LENGTH_LONG
            );
            snackbar.e(a_2.a(this.activity, R.color.colorwhite));
            View sbView = snackbar.g();
            sbView.setBackgroundColor(a_2.a(this.activity, R.color.colorBlack));
            TextView textView = (TextView)sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(a_2.a(this.activity, R.color.colorwhite));
            snackbar.l();
        }
    }

    @Override
    public void a(b_2<JobDetail> call, Throwable t) {
        this.progressDialog.hideLoading();
        final Snackbar snackbar = Snackbar.a(
                this.activity.companyNameView,
                "Something wrong...",
                Snackbar.LENGTH_LONG
        );
        snackbar.e(a_2.a(this.activity, R.color.colorwhite));
        View sbView = snackbar.g();
        sbView.setBackgroundColor(a_2.a(this.activity, R.color.colorBlack));
        TextView textView = (TextView)sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(a_2.a(this.activity, R.color.colorwhite));
        snackbar.l();
    }
}

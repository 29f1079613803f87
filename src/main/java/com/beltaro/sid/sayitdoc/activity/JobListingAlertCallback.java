/*
 * Retrofit callback for a request on the job-listing screen that returns only a status. It closes
 * the loading dialog on every path, and unless the server reports status "1" it shows a black
 * snackbar on the job list. Server text is shown when a body arrives with another status, and a
 * fixed retry message is shown when the body is missing or the call fails.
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

class JobListingAlertCallback implements Callback<BaseResponse> {

    /**
     * Screen that owns the job RecyclerView used as the snackbar anchor; this callback reads it
     * but changes none of its state.
     */
    final JobListingActivity activity;
    final LoadingDialog loader;

    JobListingAlertCallback(JobListingActivity activity,LoadingDialog loader){
        this.activity=activity;
        this.loader=loader;
    }

    @Override
    public void onResponse(Call<BaseResponse> call,
                           Response<BaseResponse> response) {

        // Retrofit leaves the body null for non-2xx or no-content replies, so that case falls to
        // the generic message below.
        if (response.body() != null) {
            // Status codes are compared as strings and only "1" counts as success, which needs no
            // UI change beyond closing the dialog.
            if (response.body().getStatusCode().equals("1")) {
                loader.dismiss();

            } else {
                loader.dismiss();
                final Snackbar snackbar = Snackbar.make(activity.jobRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));

                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();

            }

            // Runs after either branch above, so the dialog ends up closed whatever status came
            // back.
            loader.dismiss();

        } else {
            loader.dismiss();
            final Snackbar snackbar = Snackbar.make(activity.jobRecyclerView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }

    }

    /**
     * Called for network errors or a reply that could not be converted; the user gets the same
     * retry message as for a missing body.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {


        loader.dismiss();
        final Snackbar snackbar = Snackbar.make(activity.jobRecyclerView, "Something went wrong,please try again...!!",Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

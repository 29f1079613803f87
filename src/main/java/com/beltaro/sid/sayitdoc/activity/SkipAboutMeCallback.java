/*
 * Handles the reply to a request made from ImportantDatActivity. A body with status code "1" opens
 * AboutMeActivity on a cleared task, with the activity's accessKey as an extra, and finishes the
 * current screen. A body with another code shows its message as a long Snackbar anchored on
 * clinicNameField. A missing body or a failed call shows a Snackbar with an empty message. The
 * dialog is hidden on every path.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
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

class SkipAboutMeCallback implements Callback<BaseResponse> {
    final ImportantDatActivity activity;
    final LoadingDialog progressDialog;

    SkipAboutMeCallback(ImportantDatActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call,
                           Response<BaseResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {

                Intent intent;
                if (response.body().getMessage().equals("skipped")) {

                    intent = new Intent(activity, AboutMeActivity.class);
                } else {

                    intent = new Intent(activity, AboutMeActivity.class);
                }
                // The key is carried to the next screen as the "access_key" extra.
                intent.putExtra("access_key", activity.accessKey);
                // setFlags replaces any flags already on the intent with these two, rather than
                // adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // finish() runs after the start, so the current screen closes once AboutMeActivity
                // is launched.
                activity.finish();
            } else {
                progressDialog.hide();
                // The server's own message is shown when the status code is not "1".
                Snackbar snackbar = Snackbar.make(activity.clinicNameField, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView2 = sbView.findViewById(R.id.snackbar_text);
                textView2.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();

            }

            // Reached after either branch, so the dialog is hidden even after a new screen has
            // been started.
            progressDialog.hide();
        } else {
            progressDialog.hide();
            // no body, so there is no message to show
            Snackbar snackbar = Snackbar.make(activity.clinicNameField, "", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView2 = sbView.findViewById(R.id.snackbar_text);
            textView2.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }

    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // The dialog is hidden first, then the Snackbar is shown on the same field as the response
        // paths use.
        progressDialog.hide();
        Snackbar snackbar = Snackbar.make(activity.clinicNameField, "", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));


        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView2 = sbView.findViewById(R.id.snackbar_text);
        textView2.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();

    }
}

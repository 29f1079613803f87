/*
 * Handles the server reply to saving an edited education entry from EductionEditActivity. Status
 * "1" opens EductionListActivity and finishes the edit screen. Another status shows the server's
 * message, and a missing body or a failed call shows a generic retry message. Messages are long
 * Snackbars anchored to et_eductionEditCollage, with a black background and white text. The
 * loading dialog is dismissed on every path.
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

class EductionEditCallback implements Callback<BaseResponse> {

    final EductionEditActivity activity;
    final LoadingDialog loadingDialog;

    EductionEditCallback(EductionEditActivity activity, LoadingDialog loadingDialog){
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Snackbar snackbar;
        // Retrofit gives a null body for non-successful HTTP statuses, so those replies go to the
        // generic-message branch.
        if (response.body() != null){
            // Only the exact string "1" counts as success; any other code, for example "0", shows
            // the server's message instead.
            if (response.body().getStatusCode().equals("1")){
                // successful
                activity.startActivity(new Intent(activity, EductionListActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // Finishing keeps the edit screen out of the back stack once the list screen has
                // been started.
                activity.finish();
            }else {
                loadingDialog.dismissLoader();
                // The Snackbar is anchored to et_eductionEditCollage, so that view must still be in the
                // activity's layout when the reply arrives.
                snackbar = Snackbar.make(activity.et_eductionEditCollage,response.body().getMessage(),
                        Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                snackbar.show();
            }
            // Runs after both branches of the status check, so on success the loader is closed
            // here, after the list screen has been started.
            loadingDialog.dismissLoader();
        }else {
            // The loader is closed before the generic message appears.
            loadingDialog.dismissLoader();
            snackbar = Snackbar.make(activity.et_eductionEditCollage,"Something went wrong,please try again...!!",
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable throwable) {
        // Network errors and failures to process the reply end here, and the loader is closed
        // before the message is shown.
        loadingDialog.dismissLoader();
        Snackbar snackbar = Snackbar.make(activity.et_eductionEditCollage,"Something went wrong,please try again...!!",
                Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView textView  = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackbar.show();
    }
}

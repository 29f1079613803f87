/*
 * Handles the reply to saving the chosen medical-professional types. Status "1" starts
 * EducationActivity with the activity's accessKey and finishes the current screen. A non-"1"
 * status shows the server message on typeInput, and a missing body or failed call shows a snackbar
 * with empty text there. The LoadingDialog is hidden on every path; on success that happens after
 * finish().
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

class TypeOfMedicalEducationCallback implements Callback<BaseResponse> {
   final TypeOfMedicalActivity activity;
   final LoadingDialog progressDialog;


    TypeOfMedicalEducationCallback(TypeOfMedicalActivity typeOfMedicalActivity, LoadingDialog loadingDialog) {
        this.activity=typeOfMedicalActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                Intent intent;
                // Both branches build the same EducationActivity intent, so "skipped" and any
                // other message lead to the same screen; getMessage() must not be null for equals
                // to run.
                if(response.body().getMessage().equals("skipped")) {
                    intent = new Intent(activity, EducationActivity.class);
                }
                else{
                    intent = new Intent(activity, EducationActivity.class);
                }
                // The next screen receives accessKey under "access_key"; setFlags then replaces
                // any flags with CLEAR_TOP and CLEAR_TASK.
                intent.putExtra("access_key",activity.accessKey);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
            else {
                progressDialog.hideLoading();
                Snackbar snackbar = Snackbar
                        .make(activity.typeInput, response.body().getMessage(), Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
            // Reached after both status branches, so a non-"1" status calls hideLoading twice.
            progressDialog.hideLoading();
        }
        else{
            progressDialog.hideLoading();
            Snackbar snackbar = Snackbar
                    .make(activity.typeInput, "", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }



    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // A failed call hides the dialog and shows the same empty-text snackbar as a missing body.
        progressDialog.hideLoading();
        Snackbar snackbar = Snackbar
                .make(activity.typeInput, "", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

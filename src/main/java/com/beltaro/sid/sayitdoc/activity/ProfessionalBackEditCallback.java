/*
 * Handles the reply to saving an edited professional-background entry in
 * ProfessionalBackEditActivity. Status "1" opens ProfessionalBackListActivity and finishes the
 * edit screen. A non-"1" status shows the server's message on companyEdit, while a missing body or
 * failed call shows a fixed retry text there. The LoadingDialog is hidden on every path.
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

class ProfessionalBackEditCallback implements Callback<BaseResponse> {
    final ProfessionalBackEditActivity activity;
    final LoadingDialog progressDialog;

    ProfessionalBackEditCallback(ProfessionalBackEditActivity professionalBackEditActivity, LoadingDialog loadingDialog) {
        this.activity=professionalBackEditActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if(response.body()!=null){
            if(response.body().getStatusCode().equals("1")) {
                // The list screen is started with CLEAR_TOP and CLEAR_TASK added, and only then
                // does the edit screen finish.
                activity.startActivity(new Intent(activity, ProfessionalBackListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
            }
            else{
                progressDialog.hideLoading();
                Snackbar snackbar = Snackbar
                        .make(activity.companyEdit, response.body().getMessage(), Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
            // Runs after both status branches, so on success the dialog is hidden after finish(),
            // and a non-"1" status reaches hideLoading twice.
            progressDialog.hideLoading();
        }
        else{
            // A null body() gets the generic retry text.
            progressDialog.hideLoading();
            Snackbar snackbar = Snackbar
                    .make(activity.companyEdit, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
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
        progressDialog.hideLoading();
        // A failed call shows the same fixed retry text as a missing body.
        Snackbar snackbar = Snackbar
                .make(activity.companyEdit, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

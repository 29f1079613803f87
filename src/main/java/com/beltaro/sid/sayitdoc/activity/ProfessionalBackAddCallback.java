/*
 * Handles the reply to adding a professional-background entry in ProfessinalBackAddActivity.
 * Status "1" opens ProfessionalBackListActivity and finishes the add screen. A non-"1" status
 * shows the server's message in a snackbar on companyInput, while a missing body or failed call
 * shows a snackbar with empty text. The LoadingDialog is hidden on each path.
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

class ProfessionalBackAddCallback implements Callback<BaseResponse> {
   final ProfessinalBackAddActivity activity;
   final LoadingDialog progressDialog;

    ProfessionalBackAddCallback(ProfessinalBackAddActivity professinalBackAddActivity, LoadingDialog loadingDialog) {
        this.activity=professinalBackAddActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if(response.body()!=null){
            if(response.body().getStatusCode().equals("1")) {
                // CLEAR_TOP and CLEAR_TASK are added to the intent, and the list screen is started
                // before this screen finishes.
                Intent intent = new Intent(activity, ProfessionalBackListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
            else{
                progressDialog.hideLoading();
                Snackbar snackbar = Snackbar
                        .make(activity.companyInput, response.body().getMessage(), Snackbar.LENGTH_LONG);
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
            // With no body(), there is no server message to show.
            progressDialog.hideLoading();
            Snackbar snackbar = Snackbar
                    .make(activity.companyInput, "", Snackbar.LENGTH_LONG);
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
        // Hides the dialog first and then shows the same empty-text snackbar as the missing-body
        // case.
        progressDialog.hideLoading();
        Snackbar snackbar = Snackbar
                .make(activity.companyInput, "", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles the save result for ProfessinalBackAddActivity. On success it opens
 * ProfessionalBackListActivity and closes this screen.
 */
class ProfessionalBackAddCallback implements d_2<BaseResponse> {
   final ProfessinalBackAddActivity activity;
   final LoadingDialog progressDialog;

    ProfessionalBackAddCallback(ProfessinalBackAddActivity professinalBackAddActivity, LoadingDialog loadingDialog) {
        this.activity=professinalBackAddActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        if(response.a()!=null){
            if(response.a().getStatusCode().equals("1")) {
                // On status "1" the list screen is started and this screen is finished, so back
                // does not return to the form.
                Intent intent = new Intent(activity, ProfessionalBackListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
            else{
                // The error path hides the dialog before showing the message. The call below hides
                // it again.
                progressDialog.hideLoading();
                Snackbar snackbar = Snackbar
                        .make(activity.companyInput, response.a().getMessage(), 0);
                View sbView = snackbar.g();
                snackbar.e(ContextCompat.getColor(activity, R.color.colorBlack));
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.l();
            }
            // Runs after both branches. On success this is the only hide, and it comes after
            // finish() has been requested.
            progressDialog.hideLoading();
        }
        else{
            // With no a(), there is no server message to show.
            progressDialog.hideLoading();
            Snackbar snackbar = Snackbar
                    .make(activity.companyInput, "", 0);
            View sbView = snackbar.g();
            snackbar.e(ContextCompat.getColor(activity, R.color.colorBlack));
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.l();
        }
    }

    @Override
    public void a(b_2<BaseResponse> call, Throwable t) {
        progressDialog.hideLoading();
        Snackbar snackbar = Snackbar
                .make(activity.companyInput, "", 0);
        View sbView = snackbar.g();
        snackbar.e(ContextCompat.getColor(activity, R.color.colorBlack));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.l();
    }
}

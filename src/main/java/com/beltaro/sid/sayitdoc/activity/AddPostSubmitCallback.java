/*
 * Handles the reply to submitting a post from AddPostActivity. A body with status "1" closes the
 * activity with finish(). A non-"1" status shows the server's message, and a missing body or
 * failed call shows a fixed retry text, in a snackbar on userImageView. The LoadingDialog is
 * hidden on every path.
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

class AddPostSubmitCallback implements Callback<BaseResponse> {
   final AddPostActivity activity;
   final LoadingDialog progressDialog;

    AddPostSubmitCallback(AddPostActivity addPostActivity, LoadingDialog loadingDialog) {
        this.activity=addPostActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Success requires both a non-null body() and status "1". Anything else falls through to the
        // snackbar.
        if(response.body()!=null&&response.body().getStatusCode().equals("1")){
            // finish() only asks the activity to close, so the dialog can still be hidden on the
            // next line.
            activity.finish();
            progressDialog.hideLoading();
        }
        else{
            progressDialog.hideLoading();
            Snackbar snackbar = Snackbar
                    .make(activity.userImageView, response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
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
        Snackbar snackbar = Snackbar
                .make(activity.userImageView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

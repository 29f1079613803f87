package com.beltaro.sid.sayitdoc.activity;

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
 * Handles the post-submit result. Success closes AddPostActivity.
 */
class AddPostSubmitCallback implements d_2<BaseResponse> {
   final AddPostActivity activity;
   final LoadingDialog progressDialog;

    AddPostSubmitCallback(AddPostActivity addPostActivity, LoadingDialog loadingDialog) {
        this.activity=addPostActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        // Success requires both a non-null a() and status "1". Anything else falls through to the
        // snackbar.
        if(response.a()!=null&&response.a().getStatusCode().equals("1")){
            // finish() is requested before hideLoading(). The dialog is still hidden within this
            // same call.
            activity.finish();
            progressDialog.hideLoading();
        }
        else{
            progressDialog.hideLoading();
            Snackbar snackbar = Snackbar
                    .make(activity.userImageView, response.a() != null ? response.a().getMessage() : "Something went wrong,please try again...!!", 0);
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
                .make(activity.userImageView, "Something went wrong,please try again...!!", 0);
        View sbView = snackbar.g();
        snackbar.e(ContextCompat.getColor(activity, R.color.colorBlack));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.l();
    }
}

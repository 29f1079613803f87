package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Same handling as ProfileActionCallback. Success only dismisses the loader, and any other outcome
 * shows a message anchored on coverImage.
 */
class ProfileActionRetryCallback implements d_2<BaseResponse> {

    final BusinessProfileActivity activity;
    final LoadingDialog loader;

    ProfileActionRetryCallback(BusinessProfileActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        // The null test must stay ahead of getStatus(), and only "1" counts as success.
        if(response.a()!=null && response.a().getStatus().equals("1")){

            loader.dismiss();

        }else {

            loader.dismiss();
            // Uses the server's message when response.a() exists, otherwise the fixed retry text.
            Snackbar snackbar = Snackbar.a(activity.coverImage,
                    response.a()!=null ? response.a().getMessage() : "Something went wrong,please try again...!!", 0);
            snackbar.e(a_2.a(activity, R.color.colorBlack));
            View snackbarView = snackbar.g();
            snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(a_2.a(activity, R.color.colorwhite));
            snackbar.l();
        }
    }

    @Override
    public void a(b_2<BaseResponse> call, Throwable t) {
        loader.dismiss();
        Snackbar snackbar = Snackbar.a(activity.coverImage, "Something went wrong,please try again...!!", 0);
        snackbar.e(a_2.a(activity, R.color.colorBlack));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(a_2.a(activity, R.color.colorwhite));
        snackbar.l();
    }
}

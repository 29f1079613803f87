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
 * Handles the result of a profile action on BusinessProfileActivity. Success only dismisses the
 * loader and changes nothing on screen.
 */
class ProfileActionCallback implements d_2<BaseResponse> {

    final BusinessProfileActivity activity;
    final LoadingDialog loader;

    ProfileActionCallback(BusinessProfileActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        // The null check runs first so getStatus() is never read from a null response.a(). Any
        // status other than "1" counts as failure.
        if(response.a()!=null && response.a().getStatus().equals("1")){

            loader.dismiss();

        }else {

            loader.dismiss();
            // Falls back to a fixed message when response.a() gives nothing to read one from.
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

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
 * Stays on the screen. Status "1" only hides the loader.
 */
class SeeAllPostQuietCallback implements d_2<BaseResponse> {
    final SeeAllPostActivity activity;
    final LoadingDialog loader;

    SeeAllPostQuietCallback(SeeAllPostActivity seeAllPostActivity, LoadingDialog loadingDialog) {
        this.activity = seeAllPostActivity;
        this.loader=loadingDialog;
    }
    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        // Null is checked before getStatus(). A present response with any status other than "1"
        // shows its own message.
        if (response.a() != null && response.a().getStatus().equals("1")){
            loader.hideLoader();
        }else{
            loader.hideLoader();
            Snackbar snackBar = Snackbar.make(activity.contentText, response.a() != null ? response.a().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
            View snackView = snackBar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackBar.show();
        }
    }

    @Override
    public void a(b_2<BaseResponse> call, Throwable throwable) {
        loader.hideLoader();
        Snackbar snackBar = Snackbar.make(activity.contentText, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
        View snackView = snackBar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackBar.show();
    }

}

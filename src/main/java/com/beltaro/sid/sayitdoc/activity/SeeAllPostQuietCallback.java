/*
 * Handles a BaseResponse for SeeAllPostActivity where success needs no follow-up: status "1" only
 * hides the LoadingDialog. Any other status shows the server's message on contentText. A missing
 * body or a failed call shows the fixed retry text instead. Apart from the loader and the
 * Snackbar, nothing on the activity is changed.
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

class SeeAllPostQuietCallback implements Callback<BaseResponse> {
    /**
     * Used only for contentText and as the Context for the colours.
     */
    final SeeAllPostActivity activity;
    final LoadingDialog loader;

    SeeAllPostQuietCallback(SeeAllPostActivity seeAllPostActivity, LoadingDialog loadingDialog) {
        this.activity = seeAllPostActivity;
        this.loader=loadingDialog;
    }
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Null is checked before getStatusCode(). A present response with any status other than "1"
        // shows its own message.
        if (response.body() != null && response.body().getStatusCode().equals("1")){
            // On success the only feedback is that the loader disappears.
            loader.hideLoader();
        }else{
            loader.hideLoader();
            // The ternary guards getMessage() the same way the if guards getStatusCode(), so a
            // null body reaches neither call.
            Snackbar snackBar = Snackbar.make(activity.contentText, response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorBlack));
            View snackView = snackBar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            // The text view is found by the snackbar_text id and turned white against the black
            // background.
            TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackBar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable throwable) {
        // The throwable is dropped, and the fixed text is shown whatever caused the failure.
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

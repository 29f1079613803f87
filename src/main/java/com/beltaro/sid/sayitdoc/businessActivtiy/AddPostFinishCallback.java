/*
 * Handles the server's reply to a post sent from BusinessAddPostActivity. A body whose status code
 * is the string "1" closes the activity. A null body, any other status or a failed call keeps the
 * activity open and shows a long black snackbar with white text. The LoadingDialog given to the
 * constructor is dismissed on every path, so the caller is expected to show it before queuing the
 * call.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddPostFinishCallback implements Callback<BaseResponse> {
    /**
     * The activity's profileImage view is the anchor for the snackbars, and the activity is
     * finished on success.
     */
    final BusinessAddPostActivity activity;
    final LoadingDialog progress;

    AddPostFinishCallback(BusinessAddPostActivity activity, LoadingDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Retrofit leaves body() null for non-2xx replies, so both a missing body and a status
        // other than "1" take this error path. The null test comes first so that getStatusCode is
        // only called on an existing body.
        if (response.body() == null || !response.body().getStatusCode().equals("1")) {
            this.progress.dismiss();
            // The server's own message is shown when a body exists; without one the fixed fallback
            // text is used.
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(this.activity.profileImage, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorBlack));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
            return;
        }
        // Success shows no message; finishing the activity returns the user to the screen below
        // it.
        this.activity.finish();
        this.progress.dismiss();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable th) {
        // onFailure runs when no usable response exists, such as a network or conversion error, so
        // only the fixed text can be shown.
        this.progress.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.profileImage, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(android.support.v4.content.ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}

/*
 * Handles the reply to a profile photo upload from ProfilePhotoChangeActivity. On status "1" it
 * only hides the loading dialog and changes nothing on screen. Any other reply, a missing body or
 * a failed call hides the dialog and shows a black Snackbar with white text on the activity's
 * photoView. The text is the server's message when a body exists and a fixed retry text otherwise.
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

class ProfilePhotoUploadCallback implements Callback<BaseResponse> {

    final LoadingDialog loadingDialog;
    /**
     * Provides photoView as the Snackbar anchor and the context for colour lookups.
     */
    final ProfilePhotoChangeActivity activity;

    ProfilePhotoUploadCallback(ProfilePhotoChangeActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Success needs both a non-null response.body() and status "1". Every other case, including
        // null, takes the else branch.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // Success leaves the activity open and shows no message.
            loadingDialog.hideLoading();

        } else {
            loadingDialog.hideLoading();
            // A null response.body() falls back to the generic text; otherwise the server's message
            // is shown.
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(activity.photoView, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Shows the same fixed text as a null body, and the Throwable is not read.
        loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(activity.photoView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

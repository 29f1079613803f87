/*
 * Processes a friend status reply for MyProfileActivity, with the same outcomes as
 * AddFriendCallback. An exact status of "1" relabels friendStatusButton as "Friend", reloads the
 * profile data and hides tabListener. Other codes show the server message, and a null body or
 * failed call shows a generic text, each in a black Snackbar on userNameText. Each branch hides
 * the loading dialog itself instead of sharing one call at the end.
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

class FriendStatusCallback implements Callback<BaseResponse> {

    final LoadingDialog loadingDialog;
    final MyProfileActivity activity;

    FriendStatusCallback(MyProfileActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null) {
            // The status is compared as a string, so only "1" counts. Here the button text and the
            // reload start before the dialog is hidden, whereas AddFriendCallback hides it first.
            if (response.body().getStatusCode().equals("1")) {
                activity.friendStatusButton.setText("Friend");
                activity.loadProfileData();
                loadingDialog.hideLoading();
                activity.tabListener.hide();
            } else {
                // getMessage() is shown as returned, and the dialog is hidden only after the
                // Snackbar is shown.
                Snackbar snackbar = Snackbar.make(activity.userNameText, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
                loadingDialog.hideLoading();
            }
        } else {
            Snackbar snackbar = Snackbar.make(activity.userNameText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
            // A null response.body() gets the generic text and the same dialog cleanup.
            loadingDialog.hideLoading();
        }

    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Every Throwable is handled the same way, and no friend state on the activity changes
        // here.
        loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(activity.userNameText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

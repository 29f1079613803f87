/*
 * Receives the server reply to a friend request acceptance and updates the MyProfileActivity it
 * was given. A status code of exactly "1" counts as success: the profile is reloaded, the friend
 * button reads "Friend" and the activity's tabListener is hidden. Any other code shows the
 * server's message in a Snackbar anchored on the activity's userNameText. A missing body or a
 * transport failure shows a fixed generic text instead.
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

/**
 * Handles the reply to accepting a friend request from MyProfileActivity. Every path ends with the
 * loading dialog hidden.
 */
class AddFriendCallback implements Callback<BaseResponse> {

    final LoadingDialog loadingDialog;
    /**
     * Provides the views and methods updated on reply: userNameText anchors every Snackbar, and
     * friendStatusButton, tabListener and loadProfileData are used only on success.
     */
    final MyProfileActivity activity;

    AddFriendCallback(MyProfileActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null response.body() falls through to the generic message below, so getStatusCode() is
        // read only when it is present.
        if (response.body() != null) {
            // This is an exact string comparison, so "1" succeeds, while "01" or " 1" take the
            // error branch with the server's message.
            if (response.body().getStatusCode().equals("1")) {
                loadingDialog.hideLoading();
                activity.loadProfileData();
                activity.friendStatusButton.setText("Friend");
                activity.tabListener.hide();
                // Returning here skips the shared hideLoading at the end, so this path calls it
                // once.
                return;
            } else {
                // The Snackbar is styled by hand with a black background and white text, the text
                // view found through the design library's snackbar_text id. Each error case
                // repeats the same block.
                Snackbar snackbar = Snackbar.make(activity.userNameText, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
        } else {
            Snackbar snackbar = Snackbar.make(activity.userNameText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
        loadingDialog.hideLoading();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // The dialog is hidden before the Snackbar is built. The Throwable is not inspected, so
        // every failure kind shows the same text.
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

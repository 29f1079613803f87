package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.Call;
import f.Callback;
import f.Response;

/**
 * Handles a friend status change on MyProfileActivity. Each branch hides the dialog itself, so
 * there is no shared hide at the end.
 */
class FriendStatusCallback implements Callback<BaseResponse> {

    final LoadingDialog loadingDialog;
    final MyProfileActivity activity;

    FriendStatusCallback(MyProfileActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.a() != null) {
            // Status code "1" sets the label to "Friend", reloads the profile and hides the
            // dialog.
            if (response.a().getStatusCode().equals("1")) {
                activity.friendStatusButton.setText("Friend");
                activity.loadProfileData();
                loadingDialog.hideLoading();
                activity.tabListener.hide();
            } else {
                Snackbar snackbar = Snackbar.a(activity.userNameText, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(a_2.a(activity, R.color.colorwhite));
                View snackbarView = snackbar.g();
                snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(a_2.a(activity, R.color.colorwhite));
                snackbar.l();
                // Without this call the dialog would stay up after a server error message.
                loadingDialog.hideLoading();
            }
        } else {
            Snackbar snackbar = Snackbar.a(activity.userNameText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.e(a_2.a(activity, R.color.colorwhite));
            View snackbarView = snackbar.g();
            snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(a_2.a(activity, R.color.colorwhite));
            snackbar.l();
            // A null response.a() gets the generic text and the same dialog cleanup.
            loadingDialog.hideLoading();
        }

    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // For a transport failure the dialog is hidden first, then the generic message is shown.
        loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.a(activity.userNameText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.e(a_2.a(activity, R.color.colorwhite));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(a_2.a(activity, R.color.colorwhite));
        snackbar.l();
    }
}

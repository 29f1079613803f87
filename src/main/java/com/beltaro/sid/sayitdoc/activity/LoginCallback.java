/*
 * Retrofit callback for the login request. Every outcome dismisses the loading dialog, and a
 * success reply does nothing more here. Any other reply, or a failed call, shows a long black
 * snackbar with white text anchored to the activity's emailField.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Callback;

 class LoginCallback implements Callback<BaseResponse> {
    /**
     * Dismissed on both the onResponse and onFailure paths, so no outcome leaves it on screen.
     */
    final LoadingDialog loadingDialog;
    final LoginActivity activity;

     LoginCallback(LoginActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        Snackbar snackbar;
        View snackbarView;
        // Success requires a non-null response.body() with status code "1".
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            loadingDialog.dismiss();

        } else {
            loadingDialog.dismiss();
            // Shows the server's message for a non-success code, or fixed text when response.body()
            // is null. The snackbar is anchored to emailField.
            snackbar = Snackbar.make(this.activity.emailField, response.body() != null ? response.body().getMessage() : "Something wrong...", Snackbar.LENGTH_LONG);
            // The colours come from app resources: white action text, black background, and white
            // message text, reached through the support library's snackbar_text id.
            snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            snackBarTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        // Retrofit calls this when no HTTP response was obtained, such as on a network error; the
        // cause t is not shown to the user, only the fixed text.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make((this.activity.emailField), "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView snackBarTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackbar.show();
    }

}

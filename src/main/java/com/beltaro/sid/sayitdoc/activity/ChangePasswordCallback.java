/*
 * Handles the server reply to a password change made from ChangePasswordActivty. When the status
 * code is exactly "1" it hides the loading dialog, opens LoginActivity with both clear flags and
 * finishes the password screen. Any other code shows the server's message, and a missing body or
 * failed call shows a fixed generic text. Both appear in a black Snackbar anchored on the current
 * password input.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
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

class ChangePasswordCallback implements Callback<BaseResponse> {

    final LoadingDialog loadingDialog;
    /**
     * Provides currentPasswordInput as the Snackbar anchor, and the context for colour lookups and
     * for starting LoginActivity.
     */
    final ChangePasswordActivty activity;

    ChangePasswordCallback(ChangePasswordActivty activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null response.body() shows the generic message, and the status code is never read.
        if (response.body() != null) {
            // Only the exact string "1" is success. Any other value, such as "0", shows
            // response.body().getMessage().
            if (response.body().getStatusCode().equals("1")) {
                loadingDialog.hideLoading();
                Intent intent = new Intent(activity, LoginActivity.class);
                // Both clear flags are added to the intent before LoginActivity starts. finish()
                // then closes the password screen in every case.
                activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
                // The return skips the trailing hideLoading, which already ran at the top of this
                // branch.
                return;
            } else {
                Snackbar snackbar = Snackbar.make(activity.currentPasswordInput, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
        } else {
            Snackbar snackbar = Snackbar.make(activity.currentPasswordInput, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
        // Both error branches reach this line, so the dialog stays visible while the Snackbar is
        // built and is hidden after it shows.
        loadingDialog.hideLoading();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // The dialog is hidden before the Snackbar. The Throwable is ignored, so timeouts and
        // response parse errors alike show the same text.
        loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(activity.currentPasswordInput, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

/*
 * Retrofit callback for a profile request whose data is not read. Status "1" only calls hide() on
 * the activity's tabListener and closes the loading dialog. Any other status, a null body or a
 * failed call closes the dialog and shows a black snackbar on the user-name text.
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

class MyProfileLoadCallback implements Callback<BaseResponse> {

    /**
     * Provides userNameText as the snackbar anchor and tabListener for the success path.
     */
    final MyProfileActivity activity;
    final LoadingDialog loader;
  MyProfileLoadCallback(MyProfileActivity activity, LoadingDialog loader) {
    this.activity=activity;
    this.loader=loader;
  }

  @Override
  public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {


    // Retrofit returns a null body for non-2xx replies, and that case uses the fixed message in
    // the else branch below.
    if (response.body() != null) {
        // Success applies nothing from the body, so the profile fields on screen are not changed
        // here.
        if (response.body().getStatusCode().equals("1")) {
            activity.tabListener.hide();
            loader.dismiss();
        }else{
            // The server's message explains the failed status, and the dialog is closed after the
            // snackbar is shown.
            Snackbar snackbar = Snackbar.make(activity.userNameText, response.body().getMessage(), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
            loader.dismiss();

        }

    } else {
        Snackbar snackbar = Snackbar.make(activity.userNameText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
        loader.dismiss();

    }
  }

  /**
   * A transport or conversion failure gets the same fixed text as a null body.
   */
  @Override
  public void onFailure(Call<BaseResponse> call, Throwable t) {
    loader.dismiss();
    Snackbar snackbar = Snackbar.make(activity.userNameText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
    textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
    snackbar.show();
  }
}

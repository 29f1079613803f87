/*
 * Retrofit callback for a friend action on the profile screen. On status "1" it resets the friend
 * button to "Add Friend", asks the activity to reload profile data, closes the loading dialog and
 * calls hide() on the activity's tabListener. Other statuses show the server message, and a
 * missing body or a failed call shows a fixed message, each in a black snackbar anchored on the
 * user-name text.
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

class MyProfileFriendCallback implements Callback<BaseResponse> {

    final MyProfileActivity activity;
    final LoadingDialog loader;
  MyProfileFriendCallback(MyProfileActivity activity, LoadingDialog loader) {
    this.activity=activity;
    this.loader=loader;
  }

  @Override
  public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

    if (response.body() != null) {
      if (response.body().getStatusCode().equals("1")) {
        // The button text is set locally rather than taken from the response.
        activity.friendStatusButton.setText("Add Friend");
        // loadProfileData is called before this callback's dialog is dismissed.
        activity.loadProfileData();
        loader.dismiss();
        activity.tabListener.hide();

      } else {
        // For a status other than "1", the server message is shown and the profile is left
        // unchanged.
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
        // A null body, which Retrofit gives for non-2xx replies, gets a fixed message.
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
   * A failure leaves the button and the profile as they were.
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

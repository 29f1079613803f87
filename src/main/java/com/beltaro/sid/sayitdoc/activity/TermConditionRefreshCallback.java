/*
 * Handles the reply to a DetailResponse request for TermConditionActivity and puts the returned
 * text into activity.termText. Only status "1" with non-null data reveals and fills the text view.
 * A status of "1" without data, or any other status, surfaces the server's message in a black
 * Snackbar with white text. A missing body or a failed call shows a fixed message, and each path
 * dismisses the loading dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.DetailResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the privacy policy text into termText, showing it as the terms and about pages do.
 */
class TermConditionRefreshCallback implements Callback<DetailResponse> {
  final LoadingDialog loadingDialog;
  final TermConditionActivity activity;

  TermConditionRefreshCallback(TermConditionActivity activity, LoadingDialog loadingDialog) {
    this.activity = activity;
    this.loadingDialog = loadingDialog;
  }

  @Override public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {
    if (response.body() != null) {
      // The status must equal the string "1" exactly. The status code is dereferenced without a
      // check, so it has to be non-null to reach either branch.
      if (response.body().getStatusCode().equals("1")) {
        if (response.body().getData() != null) {
          // Visibility is switched on only when data is present, so a reply without text never
          // reveals the view.
          activity.termText.setVisibility(View.VISIBLE);
          activity.termText.setText(response.body().getData());
          loadingDialog.dismiss();
        } else {
          // Here the dialog is dismissed before the Snackbar is built, while the non-success
          // branch below dismisses it afterwards; either way it closes.
          loadingDialog.dismiss();
          // The Snackbar anchors on termText. The design library's snackbar_text view is looked up
          // so its text can be made white on the black background.
          Snackbar snack =
              Snackbar.make(activity.termText, response.body().getMessage(), Snackbar.LENGTH_LONG);
          snack.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
          View view = snack.getView();
          view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
          TextView textView = view.findViewById(R.id.snackbar_text);
          textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
          snack.show();
        }
      } else {
        // For any status other than "1", the server's message is shown as it arrives.
        Snackbar snack =
            Snackbar.make(activity.termText, response.body().getMessage(), Snackbar.LENGTH_LONG);
        snack.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View view = snack.getView();
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snack.show();
        loadingDialog.dismiss();
      }
    } else {
      // A null body means Retrofit could not produce a DetailResponse, as happens on an error HTTP
      // status, so no server message is available and fixed text is used.
      Snackbar snack =
          Snackbar.make(activity.termText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
      snack.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
      View view = snack.getView();
      view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
      TextView textView = view.findViewById(R.id.snackbar_text);
      textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
      snack.show();
      loadingDialog.dismiss();
    }
  }

  /**
   * Runs when the call fails without any response, such as on a network or conversion error; it
   * dismisses the dialog first and then shows the fixed message.
   */
  @Override public void onFailure(Call<DetailResponse> call, Throwable t) {
    loadingDialog.dismiss();
    Snackbar snack =
        Snackbar.make(activity.termText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
    snack.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
    View view = snack.getView();
    view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
    TextView textView = view.findViewById(R.id.snackbar_text);
    textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
    snack.show();
  }
}

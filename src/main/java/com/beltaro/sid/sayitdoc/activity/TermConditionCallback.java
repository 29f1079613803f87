/*
 * Fills activity.termText from a DetailResponse request and reports problems in a Snackbar. A body
 * with status "1" and non-null data makes the text visible and sets it. A status of "1" without
 * data, or any other status, shows the server's own message. A null body or a failed call shows a
 * fixed message, and the loading dialog is dismissed on every path.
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

class TermConditionCallback implements Callback<DetailResponse> {
  final LoadingDialog loadingDialog;
  final TermConditionActivity activity;

  TermConditionCallback(TermConditionActivity activity, LoadingDialog loadingDialog) {
    this.activity = activity;
    this.loadingDialog = loadingDialog;
  }

  @Override public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {
    if (response.body() != null) {
      // Success is the exact string "1"; the status code is dereferenced directly, so it must be
      // present for the comparison to run.
      if (response.body().getStatusCode().equals("1")) {
        if (response.body().getData() != null) {
          // termText is made visible only on this path, so any failed load leaves it as the layout
          // or earlier code left it.
          activity.termText.setVisibility(View.VISIBLE);
          activity.termText.setText(response.body().getData());
          loadingDialog.dismiss();
        } else {
          loadingDialog.dismiss();
          // The Snackbar is anchored on termText. Its message view is found through the design
          // library's snackbar_text id and coloured white over a black background.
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
        // A non-success status still carries the server's message, which is shown unchanged before
        // the dialog is closed.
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
      // Retrofit leaves the body null when the reply could not be turned into a DetailResponse,
      // such as on an error HTTP status, so a fixed message is used.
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
   * Called when no response arrives at all, for example on a network or conversion error, and
   * shows the same fixed message.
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

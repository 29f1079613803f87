/*
 * Receives a DetailResponse for TermConditionActivity and shows its data in activity.termText. The
 * text view is revealed and filled only when the status is "1" and data is non-null. A success
 * without data or a non-success status shows the server's message in a styled Snackbar. A null
 * body or a failed call shows a fixed message, and the loading dialog is closed whichever path
 * runs.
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

class TermConditionRetryCallback implements Callback<DetailResponse> {
  final LoadingDialog loadingDialog;
  final TermConditionActivity activity;

  TermConditionRetryCallback(TermConditionActivity activity, LoadingDialog loadingDialog) {
    this.activity = activity;
    this.loadingDialog = loadingDialog;
  }

  @Override public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {

    if (response.body() != null) {
      // Success means the status string equals "1" exactly. The status code is used without a null
      // check, so it must be present for the comparison to run.
      if (response.body().getStatusCode().equals("1")) {
        if (response.body().getData() != null) {
          // termText becomes visible only here, so an error reply leaves the view in whatever
          // state it already had.
          activity.termText.setVisibility(View.VISIBLE);
          activity.termText.setText(response.body().getData());
          loadingDialog.dismiss();
        } else {
          loadingDialog.dismiss();
          // The Snackbar is anchored on termText. Its message view is fetched by the design
          // library's snackbar_text id and given white text over a black background.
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
        // A reply whose status is not "1" still carries a server message, which is displayed
        // before the dialog is dismissed.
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

      // Retrofit gives a null body when the reply could not be turned into a DetailResponse, for
      // example on an error HTTP status, so fixed text replaces the server message.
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
   * Invoked when the call produces no response at all, such as on a network or conversion error.
   * It dismisses the dialog and shows the same fixed message.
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

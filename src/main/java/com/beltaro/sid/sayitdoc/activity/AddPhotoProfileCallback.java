/*
 * Handles the server reply to a profile-photo request from AddPhotoProfileActivity. A body with
 * status code "1" sends the user on to MainActivity and finishes the current screen; the intent
 * carries the activity's access key and the flag "fb". Any other status shows the server's own
 * message in a styled Snackbar. A missing body or a failed call shows a fixed retry message
 * instead. The loading dialog is dismissed on every path.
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

class AddPhotoProfileCallback implements Callback<BaseResponse> {
  final AddPhotoProfileActivity activity;
  final LoadingDialog loadingDialog;

  AddPhotoProfileCallback(AddPhotoProfileActivity activity, LoadingDialog loadingDialog){
    this.activity = activity;
    this.loadingDialog = loadingDialog;
  }

  /**
   * Only the string status "1" counts as success. The status code and, on success, the message are
   * dereferenced directly, so each must be non-null to get past these checks.
   */
  @Override public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
    if (response.body() != null) {
      if (response.body().getStatusCode().equals("1")) {
        // The "skipped" message and every other success message build the same intent, so both
        // outcomes end on MainActivity with the same extras.
        if (response.body().getMessage().equals("skipped")) {
          Intent intent = new Intent(activity, MainActivity.class);
          intent.putExtra("access_key", activity.accessKey);
          intent.putExtra("flag", "fb");
          intent.setFlags(
              Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          activity.startActivity(intent);
          // Finishing removes the photo screen, so it is not left below MainActivity in this task.
          activity.finish();
        } else {
          Intent intent = new Intent(activity, MainActivity.class);
          intent.putExtra("access_key", activity.accessKey);
          intent.putExtra("flag", "fb");
          intent.setFlags(
              Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          activity.startActivity(intent);
          activity.finish();
        }
      } else {
        loadingDialog.dismiss();
        // The Snackbar is anchored on activity.profileImage. Its text view is looked up by the
        // design library's snackbar_text id and recoloured white over a black background.
        Snackbar snackbar = Snackbar.make(activity.profileImage, response.body().getMessage(),
            Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        View snackBarView1 = snackbar.getView();
        snackBarView1.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = snackBarView1.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
      }
      // Runs after both status branches, so the dialog is also closed on the success path, where
      // nothing earlier dismissed it.
      loadingDialog.dismiss();
    } else {
      // Retrofit leaves the body null when the reply could not be turned into a BaseResponse, for
      // example on an error HTTP status, so no server message is available here.
      loadingDialog.dismiss();
      Snackbar snackbar =
          Snackbar.make(activity.profileImage, "Something went wrong,please try again...!!",
              Snackbar.LENGTH_LONG);
      snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
      View snackBarView1 = snackbar.getView();
      snackBarView1.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
      TextView textView = snackBarView1.findViewById(R.id.snackbar_text);
      textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
      snackbar.show();
    }
  }

  /**
   * Called when no response arrives at all, such as on a network or conversion error, and shows
   * the same fixed message as a null body.
   */
  @Override public void onFailure(Call<BaseResponse> call, Throwable t) {
    loadingDialog.dismiss();
    Snackbar snackbar =
        Snackbar.make(activity.profileImage, "Something went wrong,please try again...!!",
            Snackbar.LENGTH_LONG);
    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
    View snackBarView1 = snackbar.getView();
    snackBarView1.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
    TextView textView = snackBarView1.findViewById(R.id.snackbar_text);
    textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
    snackbar.show();
  }
}

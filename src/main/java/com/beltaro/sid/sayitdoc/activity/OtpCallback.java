/*
 * Handles the server's ProfileResponse for OtpActivity. Status "1" moves on to
 * TypeOfMedicalActivity with the activity's access key and finishes OtpActivity. Any other reply,
 * or a failed call, closes the loading dialog and shows a black Snackbar with white text anchored
 * to the OTP input.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfileResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Callback;

class OtpCallback implements Callback<ProfileResponse> {
    final LoadingDialog progressDialog;
    final OtpActivity activity;

    /**
     * Holds the activity and the LoadingDialog it showed before enqueueing, so either outcome can
     * close that dialog.
     */
    OtpCallback(OtpActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<ProfileResponse> call, retrofit2.Response<ProfileResponse> response) {
        // Success requires both a non-null response.body() and status "1". Everything else falls to
        // the error branch.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {

            Intent intent = new Intent(activity, TypeOfMedicalActivity.class);
            // The key comes from the activity's accessKey field, not from the response.
            intent.putExtra("access_key", activity.accessKey);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            // When the body is null, as with an HTTP error reply, a generic text replaces the
            // server message.
            String message = response.body() != null ? response.body().getMessage() : "Something wrong...";
            Snackbar snackbar = Snackbar.make(activity.otpEditText, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sncBarView = snackbar.getView();
            sncBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            // snackbar_text is the Snackbar's own message view, recoloured white to stand out on
            // the black background.
            TextView textView = sncBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ProfileResponse> call, Throwable t) {
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.otpEditText, "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sncBarView = snackbar.getView();
        sncBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sncBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

/*
 * Routes the user after a registration request. On a status "1" reply, the page tag in the body
 * picks the next screen, which is started with flags that clear the task while the Register screen
 * finishes. Register supplies accessKey, which goes to whichever screen comes next, and receives
 * the tag in pendingValue. Every outcome dismisses the LoadingDialog, and other replies and
 * failures show the server message or fixed text in a Snackbar on emailEdit.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.PageTagResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Callback;

/**
 * Reads accessKey and emailEdit from the Register activity and writes the page tag into its
 * pendingValue field.
 */
class RegisterStepWizardCallback implements Callback<PageTagResponse> {
    final LoadingDialog progressDialog;
    final Register activity;

    RegisterStepWizardCallback(Register activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<PageTagResponse> call, retrofit2.Response<PageTagResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // updateDeviceToken runs on every outcome: success, error status and failure alike.
            activity.updateDeviceToken();

            // The page tag chooses the next registration screen by exact string match. A null tag
            // would throw NullPointerException at the first equals.
            activity.pendingValue = response.body().getPageTag();
            Intent intent2;
            // Example: the tag "education" opens EducationActivity with only access_key, while
            // "OTP" opens OtpActivity with the email as well.
            if (activity.pendingValue.equals("OTP")) {
                intent2 = new Intent(activity, OtpActivity.class);
                intent2.putExtra("access_key", activity.accessKey);
                // Only the OTP screen also gets the email typed into the form.
                intent2.putExtra("email", activity.emailEdit.getText().toString());
            } else if (activity.pendingValue.equals("medical_professional_type_user")) {
                intent2 = new Intent(activity, TypeOfMedicalActivity.class);
                intent2.putExtra("access_key", activity.accessKey);
            } else if (activity.pendingValue.equals("education")) {
                intent2 = new Intent(activity, EducationActivity.class);
                intent2.putExtra("access_key", activity.accessKey);
            } else if (activity.pendingValue.equals("professional_background")) {
                intent2 = new Intent(activity, ProfessionalBackgroundActivity.class);
                intent2.putExtra("access_key", activity.accessKey);
            } else if (activity.pendingValue.equals("important_data")) {
                intent2 = new Intent(activity, ImportantDatActivity.class);
                intent2.putExtra("access_key", activity.accessKey);
            } else if (activity.pendingValue.equals("about_me")) {
                intent2 = new Intent(activity, MainActivity.class);
                intent2.putExtra("flag", "fb");
                intent2.putExtra("access_key", activity.accessKey);
            } else if (activity.pendingValue.equals("upload_image")) {
                intent2 = new Intent(activity, AddPhotoProfileActivity.class);
                intent2.putExtra("access_key", activity.accessKey);
            } else {
                // Unknown tags go to MainActivity with the same extras as "about_me".
                intent2 = new Intent(activity, MainActivity.class);
                intent2.putExtra("access_key", activity.accessKey);
                intent2.putExtra("flag", "fb");
            }

            // Every branch gets the same flags, and finish() keeps the register screen off the
            // back stack.
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent2);
            activity.finish();
            // finish() only schedules the close, so the activity is still alive when the dialog is
            // dismissed here.
            progressDialog.dismiss();
        } else {
            // As on success, updateDeviceToken is called before the dialog is dismissed.
            activity.updateDeviceToken();
            progressDialog.dismiss();
            // Falls back to "Something wrong..." when response.body() is null.
            String message = response.body() != null ? response.body().getMessage() : "Something wrong...";
            // Anchored on emailEdit, with white action text and white message text on black.
            Snackbar snackbar = Snackbar.make(activity.emailEdit, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sncBarView = snackbar.getView();
            sncBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sncBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<PageTagResponse> call, Throwable t) {
        // Here the dialog is dismissed before updateDeviceToken, the reverse of onResponse's
        // order; both calls still run.
        progressDialog.dismiss();
        activity.updateDeviceToken();
        Snackbar snackbar = Snackbar.make(activity.emailEdit, "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sncBarView = snackbar.getView();
        sncBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sncBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

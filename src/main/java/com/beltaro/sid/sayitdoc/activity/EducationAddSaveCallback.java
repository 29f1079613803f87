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

/**
 * Callback used to handle the API response when attempting to save a new education entry.
 *
 * This class processes the BaseResponse from the server. If the status code is "1" (Success),
 * it navigates to the education list screen. Otherwise, it displays an error Snackbar.
 */
class EducationAddSaveCallback implements Callback<BaseResponse> {

    /**
     * Package-private fields; the activity supplies et_eductionAddCollage as the Snackbar anchor and
     * handles navigation.
     */
    final EductionAddActivity activity;
    final LoadingDialog loadingDialog;

    /**
     * Constructor for the callback.
     * @param activity The Activity context (EductionAddActivity) to handle navigation and UI updates.
     * @param loadingDialog The dialog instance to be dismissed after the API call completes.
     */
    EducationAddSaveCallback(EductionAddActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    /**
     * A body whose checked field equals "1" opens the education list. Any other body, a missing
     * body or a network failure keeps the user here and shows a Snackbar.
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Check if the response body is not null
        if (response.body() != null) {

            // Check if the API returned a success status code 1 (Success)
            if (response.body().getStatusCode().equals("1")) {

                // --- SUCCESS: Navigate to the next screen ---
                Intent toNextScreen = new Intent(activity, EductionListActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // CLEAR_TOP closes any activities above an EductionListActivity that is already in
                // the back stack.
                activity.startActivity(toNextScreen);
                // Finishing removes this add screen, so back does not return to the form that was
                // just saved.
                activity.finish();

            } else {
                // --- STATUS FALSE / ERROR PATH IN RESPONSE BODY ---

                // Dismiss dialog and show error message from server
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(activity.et_eductionAddCollage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                View sbView = snackbar.getView();
                // The colours are set on this Snackbar's own view, so the styling affects only
                // this message.
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }

            // Dismiss the loading dialog after handling the response
            loadingDialog.dismiss();

        } else {
            // --- HTTP FAILURE / BODY IS NULL ---
            loadingDialog.dismiss();

            // There is no body to read a message from
            Snackbar snackbar = Snackbar.make(activity.et_eductionAddCollage, "", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    /**
     * Reached on network or conversion errors; the dialog is dismissed first so the screen is
     * usable again.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // --- NETWORK/CONNECTION FAILURE ---

        // Dismiss the dialog and show a generic error Snackbar.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.et_eductionAddCollage, "", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

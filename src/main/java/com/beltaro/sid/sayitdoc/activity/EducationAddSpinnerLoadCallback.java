package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.SummaryListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class that handles the API response when loading the list of degrees into a spinner.
 *
 * This class implements the Retrofit Callback<SummaryListResponse> interface to handle
 * the success and failure responses from the network request for degree data.
 * It populates a Spinner with degree names, displays error messages via Snackbar,
 * and dismisses a loading dialog upon completion.
 */
class EducationAddSpinnerLoadCallback implements Callback<SummaryListResponse> {

    /**
     * Package-private so EducationAddDegreeSpinnerListener, which is given this callback, can reach the
     * activity and the dialog through it.
     */
    final EductionAddActivity activity;
    final LoadingDialog loadingDialog;

    /**
     * Constructor for the callback, accepting necessary views and dialogs from the activity context.
     *
     * @param activity The context activity (EductionAddActivity instance) for UI updates.
     * @param loadingDialog The dialog to dismiss upon response receipt.
     */
    EducationAddSpinnerLoadCallback(EductionAddActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    /**
     * Called when the network request is successful and a response is received.
     *
     * It populates the degree spinner if the API call was successful, or displays an error
     * Snackbar otherwise.
     *
     * @param call The Retrofit Call object.
     * @param response The server's response object containing the SummaryListResponse data.
     */
    @Override
    public void onResponse(Call<SummaryListResponse> call, Response<SummaryListResponse> response) {
        // Check if the response body is not null and the status code is '1' (Success)
        if (response.body() != null && response.body().getStatusCode().equals("1")) {

            // Populate the activity's list with the successful data
            activity.universities = response.body().getData();

            // Loop to extract names from the object list for the spinner
            for (int i = 0; i < activity.universities.size(); i++) {
                // Map the degree objects to a simple List<String> field in the activity
                activity.degreeList.add(activity.universities.get(i).getDegree());

            }
            loadingDialog.dismiss();

            // Set up the ArrayAdapter with the populated data
            ArrayAdapter<String> designationSpinnerArrayAdapter = new ArrayAdapter<String>(activity,
                    android.R.layout.simple_spinner_item, activity.degreeList);
            // The closed spinner uses simple_spinner_item and the open list uses the dropdown
            // layout; without this call the dropdown rows reuse the closed layout.
            designationSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Apply the adapter to the spinner and set up the click listener
            activity.spinnerDegree.setAdapter(designationSpinnerArrayAdapter);
            // The listener gets this callback, not the activity, so it works through the activity
            // and loadingDialog fields.
            activity.spinnerDegree.setOnItemSelectedListener(new EducationAddDegreeSpinnerListener(EducationAddSpinnerLoadCallback.this));

        } else {
            // --- STATUS FALSE / ERROR PATH ---
            // Dismiss the loading dialog
            loadingDialog.dismiss();

            // Show a Snackbar with the server-provided error message, or a generic one without a body
            Snackbar snackbar = Snackbar.make(activity.spinnerDegree,
                    response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!",
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            // The colours are set on this Snackbar's own view, so the styling affects only this
            // message.
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            // snackbar_text is the id of the message TextView in the design library's Snackbar
            // layout; the cast depends on that.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            // Called last, after all styling is in place.
            snackbar.show();
        }
    }

    /**
     * Called when the network request fails (e.g., connection error, parsing error).
     *
     * It dismisses the loading dialog and displays a generic network error Snackbar.
     *
     * @param call The Retrofit Call object.
     * @param t The exception or Throwable that caused the failure.
     */
    @Override
    public void onFailure(Call<SummaryListResponse> call, Throwable t) {
        // Dismiss the loading dialog
        loadingDialog.dismiss();

        // Show a generic network error Snackbar
        Snackbar snackbar = Snackbar.make(activity.spinnerDegree, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        // Retrofit lands here when no usable response exists, such as a network or conversion
        // error, so there is no server message and the fixed text is used.
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

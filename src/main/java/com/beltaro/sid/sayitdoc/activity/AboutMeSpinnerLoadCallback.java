package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.RecordListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class that handles the API response when loading the list of countries into a spinner.
 *
 * This class implements the Retrofit Callback<RecordListResponse> interface to handle
 * the success and failure responses from the network request for country data.
 * It populates a Spinner with country names, displays error messages via Snackbar,
 * and dismisses a loading dialog upon completion.
 */
class AboutMeSpinnerLoadCallback implements Callback<RecordListResponse> {

    /**
     * Package-private so listeners that are handed this callback, such as AboutMeSpinnerListener,
     * can reach the activity and the dialog through it.
     */
    final AboutMeActivity activity;
    final LoadingDialog loadingDialog;

    /**
     * Constructor for the callback, accepting necessary views and dialogs from the activity context.
     *
     * @param activity The context activity (AboutMeActivity instance) for UI updates.
     * @param loadingDialog The dialog to dismiss upon response receipt.
     */
    AboutMeSpinnerLoadCallback(AboutMeActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    /**
     * Called when the network request is successful and a response is received.
     *
     * It populates the country spinner if the API call was successful, or displays an error Snackbar otherwise.
     *
     * @param call The Retrofit Call object.
     * @param response The server's response object containing the RecordListResponse data.
     */
    @Override
    public void onResponse(Call<RecordListResponse> call, Response<RecordListResponse> response) {
        // Check if the response body exists and the status code indicates success ("1")
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // Clear previous list and populate the activity's country list with new data
            activity.countryList.clear();
            // The clear() above empties the old list object; countryList now refers to the
            // server's list, and the names below are added in that list's order.
            activity.countryList = response.body().getData();

            // Iterate through the country list and extract country names to populate the names list
            for (int i = 0; i < activity.countryList.size(); i++) {
                // Each name is added at the same index as its country object, so a spinner
                // position can be looked up in countryList.
                activity.countryNames.add(activity.countryList.get(i).getCountryName());
            }
            loadingDialog.dismiss();

            // Create an ArrayAdapter for the country spinner
            ArrayAdapter<String> designationSpinnerArrayAdapter = new ArrayAdapter<String>(activity,
                    android.R.layout.simple_spinner_item, activity.countryNames);
            // The closed spinner uses simple_spinner_item and the open list uses the dropdown
            // layout; without this call the dropdown rows reuse the closed layout.
            designationSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Set the adapter to the spinner
            activity.countrySpinner.setAdapter(designationSpinnerArrayAdapter);
            // Set the listener to handle country selection
            activity.countrySpinner.setOnItemSelectedListener(new AboutMeSpinnerListener(AboutMeSpinnerLoadCallback.this));
        } else {
            // Handle failure response (status code is not "1" or response body is null)
            loadingDialog.dismiss();
            // Show an error Snackbar with the server message or a generic error string
            Snackbar snackbar = Snackbar.make(activity.countrySpinner,
                    response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!",
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            // The background and text colours are set on this Snackbar's own view, so the styling
            // affects only this message.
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
    public void onFailure(Call<RecordListResponse> call, Throwable t) {
        // Dismiss the loading dialog
        loadingDialog.dismiss();
        // Show a generic network error Snackbar
        Snackbar snackbar = Snackbar.make(activity.countrySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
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

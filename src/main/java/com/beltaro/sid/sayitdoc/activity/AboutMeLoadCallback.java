package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.StateListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class that handles the API response when loading the list of states into a spinner.
 *
 * This class implements the Retrofit Callback<StateListResponse> interface to handle
 * the success and failure responses from the network request for state data.
 * It populates a Spinner with state names, displays error messages via Snackbar,
 * and dismisses a loading dialog upon completion.
 */
class AboutMeLoadCallback implements Callback<StateListResponse> {

    /**
     * Package-private so AboutMeItemSelectedListener can reach the activity through this callback.
     */
    final AboutMeActivity activity;
    final LoadingDialog loadingDialog;

    /**
     * Constructor for the callback, accepting necessary views and dialogs from the activity.
     *
     * @param activity The context activity (AboutMeActivity instance) for UI updates.
     * @param loadingDialog The dialog to dismiss upon response receipt.
     */
    AboutMeLoadCallback(AboutMeActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    /**
     * Called when the network request is successful and a response is received.
     *
     * It populates the state spinner if the API call was successful, or displays an error Snackbar otherwise.
     *
     * @param call The Retrofit Call object.
     * @param response The server's response object containing the StateListResponse data.
     */
    @Override
    public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
        // Check if the response body exists and the status code indicates success ("1")
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // Clear previous list and populate the activity's state list with new data
            activity.stateList.clear();
            // The clear() above empties the old list object; stateList now refers to the server's
            // list.
            activity.stateList = response.body().getData();
            activity.stateNames.clear(); // Ensure the names list is also cleared before adding new ones

            // Iterate through the state list and extract state names to populate the names list
            for (int i = 0; i < activity.stateList.size(); i++) {
                // Because stateNames is cleared and refilled in stateList order, spinner position
                // i always maps to stateList item i. AboutMeItemSelectedListener depends on this.
                activity.stateNames.add(activity.stateList.get(i).getStateName());
            }
            loadingDialog.dismiss();

            // Create an ArrayAdapter for the state spinner
            ArrayAdapter<String> designationSpinnerArrayAdapter = new ArrayAdapter<String>(activity,
                    android.R.layout.simple_spinner_item, activity.stateNames);
            // The closed spinner uses simple_spinner_item and the open list uses the dropdown
            // layout; without this call the dropdown rows reuse the closed layout.
            designationSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Set the adapter to the spinner
            activity.stateSpinner.setAdapter(designationSpinnerArrayAdapter);
            // Set the listener to handle state selection
            activity.stateSpinner.setOnItemSelectedListener(new AboutMeItemSelectedListener(AboutMeLoadCallback.this));
        } else {
            // Handle failure response (status code is not "1" or response body is null)
            loadingDialog.dismiss();
            // Show an error Snackbar with the server message or a generic error string
            Snackbar snackbar = Snackbar.make(activity.stateSpinner,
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
    public void onFailure(Call<StateListResponse> call, Throwable t) {
        // Dismiss the loading dialog
        loadingDialog.dismiss();
        // Show a generic network error Snackbar
        Snackbar snackbar = Snackbar.make(activity.stateSpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        // Retrofit lands here when no usable response exists, so the fixed text is shown.
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.StateListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearSpinnerAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * The class is responsible for loading the list of available states into the StateSpinner
 * after an API call.
 */
class PrivatePracticeEditLoadCallback implements Callback<StateListResponse> {

    /**
     * Package-private so PrivatePracticeEditItemSelectedListener can reach the activity through
     * this callback.
     */
    final PrivatePracticeEditActivity activity;
    final LoadingDialog loadingDialog;

    PrivatePracticeEditLoadCallback(PrivatePracticeEditActivity activity,
                                    LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    /**
     * Callback method invoked when the server responds to the state list request.
     * It checks the success status and populates the spinner.
     */
    @Override
    public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
        // Check for successful response and data availability
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // 1. Clear existing data and populate the activity's state list with new data
            activity.states.clear();
            // The old list is cleared, then replaced. stateItems is cleared next, so spinner
            // position i always holds the name of states item i, and the selection listener
            // indexes states by that position.
            activity.states = response.body().getData();

            // 2. Clear the list of state names before extracting the new names
            activity.stateItems.clear();

            // 3. Extract state names into the dedicated spinner list and dismiss the dialog
            for (int i = 0; i < activity.states.size(); i++) {
                // stateItems must be an ArrayList, because the adapter below receives it through a
                // cast that fails for any other List type.
                activity.stateItems.add(activity.states.get(i).getStateName());
            }
            loadingDialog.dismiss();

            // 4. Create and set the adapter to the spinner
            activity.stateSpinner.setAdapter(new EducationYearSpinnerAdapter(activity,
                    android.R.layout.simple_spinner_dropdown_item, (ArrayList<String>) activity.stateItems, activity.intentState));
            // 5. Set the listener to handle user selection
            activity.stateSpinner.setOnItemSelectedListener(new PrivatePracticeEditItemSelectedListener(PrivatePracticeEditLoadCallback.this));
        } else {
            // Handle failure (API returned non-success status code or no body)
            loadingDialog.dismiss();
            // A missing body has no server message, so the fixed text is shown instead.
            Snackbar snackbar = Snackbar.make(activity.stateSpinner,
                    response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!",
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            // The colours are set on this Snackbar's own view, so the styling affects only this
            // message.
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

            // Display error message from the server
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    /**
     * Callback method invoked when the network request fails (e.g., no internet connection).
     */
    @Override
    public void onFailure(Call<StateListResponse> call, Throwable t) {
        // Retrofit lands here when no usable response exists, such as a network or conversion
        // error, so the fixed text is used.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.stateSpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

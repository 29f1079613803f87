/*
 * Handles the reply to the city-list request for PrivatePracticeAddActivity. On success it
 * replaces cities, rebuilds cityItems from each city's name and binds an ArrayAdapter over
 * cityItems to citySpinner. It then attaches PrivatePracticeAddCitySpinnerListener. On a null body
 * or a status other than "1", a snackbar shows the server's message or a generic one. The loading
 * dialog is dismissed on every path, and onFailure covers calls that got no response.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.CityListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PrivatePracticeFetchCallback implements Callback<CityListResponse> {
    final PrivatePracticeAddActivity activity;
    final LoadingDialog progressHelper;


    PrivatePracticeFetchCallback(PrivatePracticeAddActivity activity, LoadingDialog progressHelper) {
        this.activity = activity;
        this.progressHelper = progressHelper;
    }

    @Override
    public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {

        // Success needs both a parsed body and statusCode "1"; a null body takes the else branch,
        // where the generic text replaces the missing message.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // The old list is cleared before the field is replaced, so activity.cities must be
            // non-null on entry.
            activity.cities.clear();
            activity.cities = response.body().getData();

            // cityItems is cleared so its positions line up with cities.
            // PrivatePracticeAddCitySpinnerListener relies on that.
            activity. cityItems.clear();
            for (int i = 0; i < activity.cities.size(); i++) {
                // Display text comes from getCityName() of each city, while the spinner listener stores getCityId()
                // of the same position.
                activity.cityItems.add(activity.cities.get(i).getCityName());
            }
            // The dialog is dismissed before the spinner is filled, so the user sees the new
            // cities as soon as the adapter is set.
            progressHelper.dismiss();

            // The adapter reads cityItems directly, so spinner position i shows the name of cities
            // entry i.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity,
                    android.R.layout.simple_spinner_item, activity.cityItems); //selected item will look like a spinner set from XML
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.citySpinner.setAdapter(spinnerArrayAdapter);
            // The listener is attached after the adapter is in place and reaches the activity's
            // cities through this callback.
            activity.citySpinner.setOnItemSelectedListener(new PrivatePracticeAddCitySpinnerListener(this));

        } else {

            progressHelper.dismiss();

            Snackbar snackbar = Snackbar
                    .make(activity.citySpinner, response.body() != null ? response.body().getMessage()
                            : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }


    @Override
    public void onFailure(Call<CityListResponse> call, Throwable t) {
        // Runs when the call gets no response, for example a network or parsing error; the generic
        // message is shown with the same snackbar styling.
        progressHelper.dismiss();
        Snackbar snackbar = Snackbar
                .make(activity.citySpinner, "Something went wrong,please try again...!!",
                        Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        snackbar.show();
    }
}

/*
 * Receives the city list for ImportantDatActivity. When the body carries status code "1", it takes
 * the returned cities, rebuilds cityNames from them in the same order, and binds a spinner adapter
 * over cityNames with SpinnerSelectionListener for selections. Any other outcome, including a
 * missing body or a failed call, hides the dialog and shows a long black Snackbar anchored on
 * countrySpinner.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.CityListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ImportantDataCallback implements Callback<CityListResponse> {
    final ImportantDatActivity activity;
    final LoadingDialog progressDialog;

    ImportantDataCallback(ImportantDatActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<CityListResponse> call,
                           Response<CityListResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            activity.cities.clear();
            // cities is replaced by the response list, and cityNames is refilled from it in order.
            // Index i in both lists therefore names the same city.
            activity.cities = response.body().getData();
            activity.cityNames.clear();
            for (int i = 0; i < activity.cities.size(); i++) {
                activity.cityNames.add(activity.cities.get(i).getCityName());
            }
            progressDialog.hide();

            // The adapter wraps cityNames, so a spinner position matches an index into cities; for
            // example, position 2 shows cities.get(2).getCityName().
            final ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.cityNames);
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.citySpinner.setAdapter(cityAdapter);


            // The listener is given this callback, through which it reaches the activity and its
            // lists.
            activity.citySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        } else {
            progressDialog.hide();
            // an error response may come without a body
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(activity.countrySpinner, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            // The Snackbar's text view is looked up by the support library id so it can be made
            // white on the black background.
            TextView textView2 = sbView.findViewById(R.id.snackbar_text);
            textView2.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<CityListResponse> call, Throwable t) {
        // A failed call has no body, so a fixed message is shown.
        progressDialog.hide();
        Snackbar snackbar = Snackbar.make(activity.countrySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));


        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView2 = sbView.findViewById(R.id.snackbar_text);
        textView2.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

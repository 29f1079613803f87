/*
 * Handles the Retrofit reply to a city-list request by writing straight into AboutMeActivity's
 * cityList, cityNames and citySpinner fields. A body whose status code is "1" replaces the list,
 * rebuilds the names and binds a new adapter and selection listener. Any other reply, or a
 * transport failure, hides the loader and shows a long snackbar with white text on black. The
 * activity's lists must already exist before the reply arrives, because both are cleared first.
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

/**
 * Loads the city list for AboutMeActivity into citySpinner. A later selection writes the city id
 * into cityId.
 */
class AboutMeCityListCallback implements Callback<CityListResponse> {
    final AboutMeActivity activity;
    final LoadingDialog loader;

    AboutMeCityListCallback(AboutMeActivity activity2, LoadingDialog loader2) {
        this.activity= activity2;
        this.loader =loader2;
    }
    @Override
    public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
        // Success is only the string status "1". A null body or any other code goes to the
        // snackbar branch, and the spinner keeps its previous adapter.
        if (response.body() != null && response.body().getStatusCode().equals("1")){
            // clear() empties the old list object before the field is pointed at the server's
            // list. Anything else still holding the old list reference sees it empty.
            activity.cityList.clear();
            activity.cityList = response.body().getData();
            // cityNames stays the same object and is refilled in place. The adapter built below
            // wraps that exact list, so its positions match cityList: index 3 in the spinner is
            // cityList.get(3).
            activity.cityNames.clear();
            // Names follow cityList order, which AboutMeCitySelectedListener relies on when it indexes
            // by position.
            for (int i=0;i<activity.cityList.size();i++){
                activity.cityNames.add(activity.cityList.get(i).getCityName());
            }
            loader.hideLoader();
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.cityNames);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            activity.citySpinner.setAdapter(dataAdapter);

            // The listener receives this callback rather than the activity, and reaches cityList
            // through its activity field.
            activity.citySpinner.setOnItemSelectedListener(new AboutMeCitySelectedListener(this));
        }else {
            loader.hideLoader();
            // Falls back to the fixed text when response.body() is null.
            Snackbar snackBar = Snackbar.make(activity.citySpinner, response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            View snackView = snackBar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackBar.show();
        }
    }
    @Override
    public void onFailure(Call<CityListResponse> call, Throwable throwable) {
        // The throwable is not inspected. Every failure shows the same fixed text, unlike the
        // response branch, which can show the server's message.
        loader.hideLoader();
        Snackbar snackBar = Snackbar.make(activity.citySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        View snackView = snackBar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackBar.show();
    }
}

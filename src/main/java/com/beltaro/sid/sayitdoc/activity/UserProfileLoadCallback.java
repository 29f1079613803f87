/*
 * Receives a city list for UserProfileEditActivity and rebuilds its city spinner. On status "1" it
 * stores the response data as the activity's countries list, derives cityNames from each entry's
 * city name, and installs an EducationYearSpinnerAdapter with savedCity and a
 * SpinnerItemSelectedListener. That listener reads the same list to turn a selection into cityId,
 * so names and data must stay index aligned. Errors show the server message or a generic text in a
 * Snackbar on the spinner.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.CityListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearSpinnerAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class UserProfileLoadCallback implements Callback<CityListResponse> {

    final LoadingDialog loadingDialog;
    final UserProfileEditActivity activity;

    UserProfileLoadCallback(UserProfileEditActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
        // Only a non-null response.body() with status "1" rebuilds the spinner. Otherwise the
        // previous list and spinner stay as they were.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // The old list object is emptied, then the field is pointed at the response's list,
            // which later selections read.
            activity.countries.clear();
            activity.countries = response.body().getData();
            // cityNames is rebuilt in place with one name per entry in the same order. For three
            // cities it holds three names at indexes 0 to 2.
            activity.cityNames.clear();
            for (int i = 0; i < activity.countries.size(); i++) {
                activity.cityNames.add(activity.countries.get(i).getCityName());
            }
            loadingDialog.hideLoading();
            // The cast needs cityNames to be an ArrayList at run time. savedCity is passed to the
            // adapter alongside the names.
            activity.citySpinner.setAdapter(new EducationYearSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, (ArrayList<String>) activity.cityNames, activity.savedCity));
            // The listener is set after the adapter and is given this callback, so it can reach
            // the activity.
            activity.citySpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(UserProfileLoadCallback.this));
        } else {
            loadingDialog.hideLoading();
            // A null response.body() uses the generic text; otherwise the server's message is shown.
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(activity.citySpinner, message, Snackbar.LENGTH_LONG);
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
        // The spinner contents stay as they were; only the dialog and the message change.
        loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(activity.citySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

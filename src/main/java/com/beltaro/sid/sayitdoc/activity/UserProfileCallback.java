/*
 * Fills the profile edit screen's country spinner from a RecordListResponse. On status "1" the
 * returned records replace cities, their country names rebuild countryNames, and then the adapter,
 * the saved selection and countryId are set before UserProfileDegreeListener is attached. Other
 * replies and failures dismiss the loader and report through showMessage.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.RecordListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearSpinnerAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Loads the country list into countrySpinner, preselects the saved country, then attaches the
 * listener that reloads states on later changes.
 */
class UserProfileCallback implements Callback<RecordListResponse> {

    final UserProfileEditActivity activity;
    final LoadingDialog loader;

    UserProfileCallback(UserProfileEditActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<RecordListResponse> call, Response<RecordListResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            loader.dismiss();
            activity.cities.clear();
            // cities now refers to the response list, which holds country records here.
            // countryNames is rebuilt from it in the same order, so spinner position i matches
            // cities.get(i).
            activity.cities = response.body().getData();
            activity.countryNames.clear();
            for (int i = 0; i < activity.cities.size(); i++) {
                activity.countryNames.add(activity.cities.get(i).getCountryName());
            }
            EducationYearSpinnerAdapter dataAdapter = new EducationYearSpinnerAdapter(
                    activity, android.R.layout.simple_spinner_dropdown_item, (ArrayList<String>) activity.countryNames, activity.savedCountry);
            activity.countrySpinner.setAdapter(dataAdapter);
            // Matching ignores case. If several names match, the last one wins for both the
            // selection and countryId; with no match, countryId keeps its earlier value.
            for (int i = 0; i < activity.cities.size(); i++) {
                if (activity.cities.get(i).getCountryName().equalsIgnoreCase(activity.savedCountry)) {
                    activity.countrySpinner.setSelection(i);
                    activity.countryId = activity.cities.get(i).getCountryId();
                }
            }
            activity.countrySpinner.setOnItemSelectedListener(new UserProfileDegreeListener(this));
        } else {
            loader.dismiss();
            String message = response.body() != null ? response.body().getMessage()
                    : "Something went wrong,please try again...!!";
            showMessage(message);
        }
    }

    @Override
    public void onFailure(Call<RecordListResponse> call, Throwable t) {
        loader.dismiss();
        showMessage("Something went wrong,please try again...!!");
    }

    /**
     * Shared by both error paths: anchored on countrySpinner, with white action text and white
     * message text on a black background.
     */
    private void showMessage(String message) {
        Snackbar snackbar = Snackbar.make(activity.countrySpinner, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}

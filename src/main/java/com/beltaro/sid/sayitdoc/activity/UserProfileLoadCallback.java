package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;

import app.model.CityListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearSpinnerAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.Call;
import f.Callback;
import f.Response;

import java.util.ArrayList;

/**
 * Fills the city spinner of UserProfileEditActivity from a city list reply. The cities are stored
 * in the activity's countries field.
 */
class UserProfileLoadCallback implements Callback<CityListResponse> {

    final LoadingDialog loadingDialog;
    final UserProfileEditActivity activity;

    UserProfileLoadCallback(UserProfileEditActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
        // Only a non-null response.a() with status "1" rebuilds the spinner. Otherwise the
        // previous list and spinner stay as they were.
        if (response.a() != null && response.a().getStatusCode().equals("1")) {
            // The old list is cleared, then the field is replaced by the reply's list.
            activity.countries.clear();
            activity.countries = response.a().getData();
            activity.cityNames.clear();
            // cityNames is rebuilt in the same order as countries, so spinner position i maps to
            // countries.get(i).
            for (int i = 0; i < activity.countries.size(); i++) {
                activity.cityNames.add(activity.countries.get(i).getCityName());
            }
            loadingDialog.hideLoading();
            // The cast requires cityNames to be an ArrayList.
            activity.citySpinner.setAdapter(new EducationYearSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, (ArrayList<String>) activity.cityNames, activity.savedCity));
            // The listener reaches the activity through this callback to set cityId from the
            // chosen position.
            activity.citySpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(UserProfileLoadCallback.this));
        } else {
            loadingDialog.hideLoading();
            // A null response.a() uses the generic text; otherwise the server's message is shown.
            String message = response.a() != null ? response.a().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.a(activity.citySpinner, message, Snackbar.LENGTH_LONG);
            snackbar.e(a_2.a(activity, R.color.colorwhite));
            View snackbarView = snackbar.g();
            snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(a_2.a(activity, R.color.colorwhite));
            snackbar.l();
        }
    }

    @Override
    public void onFailure(Call<CityListResponse> call, Throwable t) {
        loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.a(activity.citySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.e(a_2.a(activity, R.color.colorwhite));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(a_2.a(activity, R.color.colorwhite));
        snackbar.l();
    }
}

/*
 * Fills the countrySpinner of BusinessProfileUpdate from a RecordListResponse. When the status is
 * "1", countries becomes the returned list and each country name is appended to categoryNames. The
 * callback then sets an EducationYearSpinnerAdapter over those names and countryName, and installs
 * OptionOneSelectedListener, so later choices update selectedStateId and call loadCities. A null
 * body, another status or a failed call shows a snackbar on countrySpinner instead. The
 * LoadingDialog is dismissed on every path.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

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

class ProfileOptionsCallback implements Callback<RecordListResponse> {
    final BusinessProfileUpdate activity;
    final LoadingDialog progress;

    ProfileOptionsCallback(BusinessProfileUpdate activity, LoadingDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<RecordListResponse> call, Response<RecordListResponse> response) {
        // The null test runs before getStatusCode is called. A null body and a status other than
        // "1" both take the error branch.
        if(response.body()==null || !response.body().getStatusCode().equals("1")) {
            this.progress.dismiss();
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(this.activity.countrySpinner, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
        }else {
            this.activity.countries.clear();
            this.activity.countries = response.body().getData();
            // Names are appended in response order. This keeps spinner position i in line with
            // countries.get(i), which OptionOneSelectedListener reads.
            for (int i = 0; i < this.activity.countries.size(); i++) {
                this.activity.categoryNames.add(this.activity.countries.get(i).getCountryName());

            }
            this.progress.dismiss();
            // The cast to raw ArrayList needs categoryNames to be an ArrayList at run time;
            // otherwise it throws ClassCastException.
            this.activity.countrySpinner.setAdapter(new EducationYearSpinnerAdapter(this.activity, android.R.layout.simple_spinner_dropdown_item, (ArrayList) this.activity.categoryNames, this.activity.countryName));
            // The listener is set after the adapter. A spinner can report its initial selection
            // without user action; that call arrives as position 0, which skips the id update but
            // still calls loadCities.
            this.activity.countrySpinner.setOnItemSelectedListener(new OptionOneSelectedListener(this));
        }
    }

    @Override
    public void onFailure(Call<RecordListResponse> call, Throwable t) {
        this.progress.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.countrySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}

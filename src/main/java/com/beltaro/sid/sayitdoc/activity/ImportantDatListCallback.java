/*
 * Fills ImportantDatActivity's country spinner from a RecordListResponse. On statusCode "1", the
 * activity's countries list is replaced by the response data and each country name is appended to
 * countryNames. A new ArrayAdapter over countryNames is then bound, with
 * ImportantDatSpinnerListener handling selections. Any other reply or a transport failure shows a
 * snackbar anchored on the country spinner. The loader is dismissed on every path, before the
 * spinner is bound or the snackbar is shown.
 */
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

class ImportantDatListCallback implements Callback<RecordListResponse> {
    final ImportantDatActivity activity;
    final LoadingDialog loader;

    ImportantDatListCallback(ImportantDatActivity importantDatActivity, LoadingDialog loadingDialog) {
        this.activity = importantDatActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(Call<RecordListResponse> call, Response<RecordListResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // Clearing before the reference is swapped empties the list object the activity held
            // until now. This matters only to code that still holds that old object.
            this.activity.countries.clear();
            // getData() must return a non-null list here, or the size() call in the loop below
            // throws.
            this.activity.countries = response.body().getData();
            int i = 0;
            // Names are appended in the same order as countries, so spinner position i names
            // countries.get(i), provided countryNames held no entries beforehand.
            while (i < this.activity.countries.size()) {
                this.activity.countryNames.add(this.activity.countries.get(i).getCountryName());
                i++;
            }
            this.loader.dismissLoader();
            ImportantDatActivity importantDatActivity = this.activity;
            // The adapter is backed by the countryNames list itself, so later edits to that list
            // appear in the spinner once the adapter is notified.
            ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(importantDatActivity, android.R.layout.simple_spinner_item, importantDatActivity.countryNames);
            countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.countrySpinner.setAdapter(countryAdapter);
            // The listener gets this callback, which gives it a path back to the same activity and
            // loader.
            this.activity.countrySpinner.setOnItemSelectedListener(new ImportantDatSpinnerListener(this));
            return;
        }
        this.loader.dismissLoader();
        // A non-null body here means statusCode was not "1", so the server's own message is shown.
        // A null body gets the fixed fallback text.
        String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
        Snackbar snackbar = Snackbar.make(this.activity.countrySpinner, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }

    @Override
    public void onFailure(Call<RecordListResponse> call, Throwable th) {
        this.loader.dismissLoader();
        Snackbar snackbar = Snackbar.make(this.activity.countrySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}

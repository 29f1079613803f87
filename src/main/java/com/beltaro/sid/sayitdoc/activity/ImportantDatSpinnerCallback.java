/*
 * Fills ImportantDatActivity's state spinner from a StateListResponse. On statusCode "1", the
 * activity's states are replaced by the response data and stateNames is rebuilt from them. A new
 * ArrayAdapter over stateNames is bound, with ImportantDatSelectListener attached so that picking
 * a state passes its id on to loadCities. Any other reply or a transport failure shows a snackbar.
 * The loader is dismissed on every path.
 */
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

class ImportantDatSpinnerCallback implements Callback<StateListResponse> {
    final ImportantDatActivity activity;
    final LoadingDialog loader;

    ImportantDatSpinnerCallback(ImportantDatActivity importantDatActivity, LoadingDialog loadingDialog) {
        this.activity = importantDatActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // Clears the old list object before the reference is replaced by the response data.
            this.activity.states.clear();
            // getData() must be non-null, or the loop below throws on size().
            this.activity.states = response.body().getData();
            // stateNames is emptied before refilling, so a second load of 3 states after one of 5
            // leaves 3 names, not 8.
            this.activity.stateNames.clear();
            int i = 0;
            while (i < this.activity.states.size()) {
                // Names keep the order of states, so stateNames index i matches states.get(i).
                // ImportantDatSelectListener relies on this when it reads states.get(position).
                this.activity.stateNames.add(this.activity.states.get(i).getStateName());
                i++;
            }
            this.loader.dismissLoader();
            ImportantDatActivity importantDatActivity = this.activity;
            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(importantDatActivity, android.R.layout.simple_spinner_item, importantDatActivity.stateNames);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.stateSpinner.setAdapter(stateAdapter);
            // Passing this callback gives the select listener its path back to the same activity.
            this.activity.stateSpinner.setOnItemSelectedListener(new ImportantDatSelectListener(this));
            return;
        }
        this.loader.dismissLoader();
        // A non-null body here has a status other than "1", so the server's message is shown.
        // Otherwise the fixed fallback text is used.
        String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
        // The error snackbar is anchored on countrySpinner, not stateSpinner.
        Snackbar snackbar = Snackbar.make(this.activity.countrySpinner, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }

    @Override
    public void onFailure(Call<StateListResponse> call, Throwable th) {
        this.loader.dismissLoader();
        // As in onResponse, the failure snackbar is anchored on countrySpinner.
        Snackbar snackbar = Snackbar.make(this.activity.countrySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}

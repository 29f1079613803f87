/*
 * Fills the stateSpinner of BusinessProfileUpdate from a StateListResponse. When the status is
 * "1", states becomes the returned list and countryNames is rebuilt from the state names. The
 * callback then wraps those names with stateName in an EducationYearSpinnerAdapter and installs
 * OptionTwoSelectedListener, which calls loadStates for each selection. A null body, another
 * status or a failed call shows a snackbar on stateSpinner instead. The LoadingDialog is dismissed
 * on every path.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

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

class ProfileSpinnerCallback implements Callback<StateListResponse> {
    final BusinessProfileUpdate activity;
    final LoadingDialog progress;

    ProfileSpinnerCallback(BusinessProfileUpdate activity, LoadingDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
        // The null test runs before getStatusCode is called; any status other than "1" is treated
        // as an error.
        if(response.body()==null || !response.body().getStatusCode().equals("1")) {
            this.progress.dismiss();
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(this.activity.stateSpinner, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
        }else {
            this.activity.states.clear();
            this.activity.states = response.body().getData();
            // countryNames is cleared before it is refilled, so it always holds one name for each
            // entry of states. For example, 4 states give spinner positions 0 to 3, matching
            // states.get(0) to states.get(3).
            this.activity.countryNames.clear();
            for (int i = 0; i < this.activity.states.size(); i++) {
                this.activity.countryNames.add(this.activity.states.get(i).getStateName());
            }
            this.progress.dismiss();
            // The raw ArrayList cast needs countryNames to be an ArrayList at run time; otherwise
            // it throws ClassCastException.
            this.activity.stateSpinner.setAdapter(new EducationYearSpinnerAdapter(this.activity, android.R.layout.simple_spinner_dropdown_item, (ArrayList) this.activity.countryNames, this.activity.stateName));
            // OptionTwoSelectedListener calls loadStates for every selection, including position
            // 0. The spinner's initial selection callback after the adapter is set can therefore
            // call loadStates without user action.
            this.activity.stateSpinner.setOnItemSelectedListener(new OptionTwoSelectedListener(this));

        }

    }

    @Override
    public void onFailure(Call<StateListResponse> call, Throwable t) {
        this.progress.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.stateSpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}

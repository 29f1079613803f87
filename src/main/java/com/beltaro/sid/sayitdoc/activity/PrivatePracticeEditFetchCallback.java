/*
 * Handles the reply to the country-list request for PrivatePracticeEditActivity. On success it
 * replaces the activity's countries, appends each country name to countryItems and binds them to
 * countrySpinner through EducationYearSpinnerAdapter together with intentCountry. It then attaches
 * PrivatePracticeEditSpinnerListener, which maps spinner positions back to countries. On a null
 * body or a status other than "1", a snackbar shows the server's message or a generic one. The
 * loading dialog is dismissed on every path.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearSpinnerAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.RecordListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class PrivatePracticeEditFetchCallback implements Callback<RecordListResponse> {
    final PrivatePracticeEditActivity activity;
    final LoadingDialog progressHelper;

    PrivatePracticeEditFetchCallback(PrivatePracticeEditActivity activity, LoadingDialog progressHelper) {
        this.activity = activity;
        this.progressHelper = progressHelper;
    }

    @Override
    public void onResponse(Call<RecordListResponse> call, Response<RecordListResponse> response) {

        if (response.body() != null && response.body().getStatusCode().equals("1")) {

            // clear() is called on the old list before the field is reassigned, so
            // activity.countries must be non-null on entry.
            activity.countries.clear();
            activity.countries = response.body().getData();


            // countryItems is appended to and not cleared in this method, so its positions match
            // countries only if it was empty before the call.
            for (int i = 0; i < activity.countries.size(); i++) {
                activity.countryItems.add(activity.countries.get(i).getCountryName());

            }
            progressHelper.dismiss();

            // The raw ArrayList cast requires countryItems to be an ArrayList at runtime;
            // intentCountry goes to the adapter with the items.
            activity.countrySpinner.setAdapter(new EducationYearSpinnerAdapter(activity, android.R.layout.simple_spinner_dropdown_item, (ArrayList) activity.countryItems, activity.intentCountry));
            // The listener is attached after the adapter is set, and it reaches the activity's
            // countries through this callback.
            activity. countrySpinner.setOnItemSelectedListener(new PrivatePracticeEditSpinnerListener(this));
        } else {

            progressHelper.dismiss();

            // A null body has no message to show, so the generic text is used.
            Snackbar snackbar = Snackbar
                    .make(activity. countrySpinner, response.body() != null ? response.body().getMessage()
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
    public void onFailure(Call<RecordListResponse> call, Throwable t) {
        // Runs when the call fails without a response; the dialog is closed and the generic
        // message is shown with the same styling.
        progressHelper.dismiss();
        Snackbar snackbar = Snackbar
                .make(activity.countrySpinner, "Something went wrong,please try again...!!",
                        Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        snackbar.show();
    }
}

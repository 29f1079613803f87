/*
 * Fills the country spinner of BusinessDetailsActivity from a record-list reply. On status "1" the
 * returned records become countryItems, and each record's country name is appended to countryNames
 * in the same order. Those names back an ArrayAdapter on countrySpinner, and a
 * CategorySpinnerSelectListener is then attached that reads countryItems by spinner position. Any
 * other status, a null body or a failure closes the loading dialog and shows a white-on-black
 * Snackbar on the spinner.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.RecordListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

class BusinessDetailsCallback implements Callback<RecordListResponse> {
    final BusinessDetailsActivity activity;
    final LoadingDialog loading;


    BusinessDetailsCallback(BusinessDetailsActivity activity, LoadingDialog loading) {
        this.activity = activity;
        this.loading = loading;
    }



    @Override
    public void onResponse(Call<RecordListResponse> call, Response<RecordListResponse> response) {


        if (response.body()!=null && response.body().getStatusCode().equals("1"))
        {

                activity.countryItems = new ArrayList<>();
                activity.countryItems.clear();
                // From here countryItems refers to the list from getData(); the spinner listener
                // later indexes this same list with the selected position.
                activity.countryItems =response.body().getData();

                // Names are appended in record order so that spinner position i matches
                // countryItems index i, provided countryNames held nothing before this loop.
                for(int i = 0; i< activity.countryItems.size(); i++) {
                    activity.countryNames.add(activity. countryItems.get(i).getCountryName());
                }
                loading.dismiss();
                ArrayAdapter<String> CountryArraySpinner = new ArrayAdapter<>(activity,  android.R.layout.simple_spinner_item,  activity.countryNames);
                CountryArraySpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.countrySpinner.setAdapter(CountryArraySpinner);

                // The listener gets this callback, through which it reaches the activity's
                // countryItems, countryId and loadStates().
                activity.countrySpinner.setOnItemSelectedListener(new CategorySpinnerSelectListener(this));

        }else
        {

                loading.dismiss();
                // Uses the server's message when a body exists and falls back to the generic text
                // when the body is null.
                Snackbar snackbar = Snackbar.make(activity.countrySpinner, response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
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

        // Network or conversion failure; the dialog is closed first, then the generic message is
        // shown on the spinner.
        loading.dismiss();
        Snackbar snackbar = Snackbar.make(activity.countrySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }

}

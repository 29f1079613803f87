/*
 * Loads the city list for BusinessProfileUpdate and puts it into the city spinner. On status "1"
 * the returned cities replace update.cities and their names are rebuilt into stateNames in the
 * same order. citySpinner then gets an EducationYearSpinnerAdapter over those names and the stored
 * cityName, followed by an OptionThreeSelectedListener that receives this callback. Any other
 * status, a null body or a failed call closes the loading dialog and shows a white-on-black
 * Snackbar on citySpinner.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.CityListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearSpinnerAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

class BusinessProfileUpdateCallback implements Callback<CityListResponse> {

    final BusinessProfileUpdate update;
    final LoadingDialog loading;


    BusinessProfileUpdateCallback(BusinessProfileUpdate update, LoadingDialog loading) {
        this.update = update;
        this.loading = loading;
    }


    @Override
    public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")) {

                update.cities.clear();
                // After this line, cities refers to the list returned by getData(). The clear
                // above ran on the previous list.
                update.cities = response.body().getData();
                // stateNames is emptied before refilling, so a repeat load does not stack names
                // from an earlier reply and index i keeps matching cities index i.
                update.stateNames.clear();

                // One name per city in list order; an empty list from getData() leaves stateNames
                // empty.
                for (int i = 0; i < update.cities.size(); i++) {
                    update.stateNames.add(update.cities.get(i).getCityName());


                }
                loading.dismiss();
                // The spinner adapter is given stateNames and the stored city name. The selection
                // listener is attached only after the adapter is set.
                update.citySpinner.setAdapter(new EducationYearSpinnerAdapter(update, android.R.layout.simple_spinner_dropdown_item, (ArrayList) update.stateNames, update.cityName));
                update.citySpinner.setOnItemSelectedListener(new OptionThreeSelectedListener(this));


        } else {
                loading.dismiss();
                // Server message when a body is present, generic text when the body is null.
                Snackbar snackbar = Snackbar.make(update.citySpinner, response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(update, R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(update, R.color.colorBlack));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(update, R.color.colorwhite));
                snackbar.show();

        }
    }


    @Override
    public void onFailure(Call<CityListResponse> call, Throwable t) {

        // Transport or conversion failures land here; the dialog is closed before the message is
        // shown.
        loading.dismiss();
        Snackbar snackbar = Snackbar.make(update.citySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(update, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(update, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(update, R.color.colorwhite));
        snackbar.show();

    }

}

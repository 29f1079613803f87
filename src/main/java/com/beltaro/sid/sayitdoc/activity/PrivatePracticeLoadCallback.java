/*
 * Fills citySpinner on PrivatePracticeEditActivity from a CityListResponse and, on success,
 * attaches PrivatePracticeEditCitySpinnerListener. The activity's cities and cityItems lists are
 * shared state. cities is replaced by the response data, and cityItems is rebuilt from it in the
 * same order, so a spinner position maps back to one city. A missing body, a status other than "1"
 * or a failed call hides the loader and shows a Snackbar on citySpinner instead, and leaves the
 * spinner's adapter and listener as they were.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearSpinnerAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.model.CityListResponse;

import java.util.ArrayList;

class PrivatePracticeLoadCallback implements Callback<CityListResponse> {

        /**
         * Source of cities, cityItems, citySpinner and intentCity, and the Context for the adapter
         * and the colours.
         */
        final PrivatePracticeEditActivity activity;
        final LoadingDialog loader;

        PrivatePracticeLoadCallback(PrivatePracticeEditActivity activity, LoadingDialog loader){
            this.activity = activity;
            this.loader =loader;
        }
        @Override
        public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
            if (response.body() != null && response.body().getStatusCode().equals("1")){
                // clear() empties the old list object before the field is pointed at the new one,
                // so any other holder of that old reference also sees it empty.
                activity.cities.clear();
                activity.cities = response.body().getData();
                // cityItems is cleared rather than replaced, so a second successful load does not
                // append names on top of the first.
                activity.cityItems.clear();
                // Names are added in the same order as cities, and PrivatePracticeEditCitySpinnerListener
                // indexes cities by spinner position.
                for (int i=0;i<activity.cities.size();i++){
                    activity.cityItems.add(activity.cities.get(i).getCityName());
                }
                loader.hideLoader();
                // Creating adapter for spinner
                activity.citySpinner.setAdapter(new EducationYearSpinnerAdapter(activity,android.R.layout.simple_spinner_dropdown_item,(ArrayList) activity.cityItems,activity.intentCity));
                // The listener is given this callback and is attached only on success, so a failed
                // load keeps whatever listener was set before.
                activity.citySpinner.setOnItemSelectedListener(new PrivatePracticeEditCitySpinnerListener(this));
            }else {
                loader.hideLoader();
                // This runs when response.body() is null or the status is not "1". The server message
                // is used only when response.body() exists.
                Snackbar snackBar = Snackbar.make(activity.citySpinner, response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                View snackView = snackBar.getView();
                snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
                snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                snackBar.show();
            }
        }
        @Override
        public void onFailure(Call<CityListResponse> call, Throwable throwable) {
            // The throwable is not read, and the same fixed text is shown whatever caused the
            // failure.
            loader.hideLoader();
            Snackbar snackBar = Snackbar.make(activity.citySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            View snackView = snackBar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackBar.show();
        }
    }

/*
 * Retrofit callback that receives a city list for BusinessDetailsActivity and loads it into
 * citySpinner. On status "1" it takes the response data as cityItems, rebuilds cityNames in the
 * same order, attaches a BusinessTypeSelectListener and sets a new adapter. Otherwise it hides the
 * loading dialog and shows a Snackbar on the spinner. The matching order of cityItems and
 * cityNames is what lets the select listener turn a spinner position back into a city id.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.CityListResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class BusinessTypeCallback implements Callback<CityListResponse> {
    final BusinessDetailsActivity activity;
    final LoadingDialog loadingDialog;

    BusinessTypeCallback(BusinessDetailsActivity activity, LoadingDialog loadingDialog)
    {
        this.activity=activity;
        this.loadingDialog=loadingDialog;
    }
    @Override
    public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")) {

            // The fresh empty list is replaced two lines later, so cityItems ends up being the
            // list returned by getData().
            activity.cityItems = new ArrayList<>();
            activity.cityItems.clear();
            activity.cityItems = response.body().getData();
            // cityNames is cleared before refilling, so a repeated response does not pile up
            // names. For example, three returned cities give names at positions 0 to 2, matching
            // cityItems 0 to 2.
            activity.cityNames.clear();
            for (int i = 0; i < activity.cityItems.size(); i++) {
                activity.cityNames.add(activity.cityItems.get(i).getCityName());
            }
            loadingDialog.hideDialog();
            // The listener is in place before the adapter is set, so the first selection the
            // spinner reports after it gets data also updates cityId.
            activity.citySpinner.setOnItemSelectedListener(new BusinessTypeSelectListener(this));
            // The adapter is built directly on the cityNames list, so the spinner shows exactly
            // the names gathered in the loop above.
            ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.cityNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.citySpinner.setAdapter(adapter);
        } else {
            loadingDialog.hideDialog();
            // Both a null body and a status other than "1" reach this branch; the server message
            // is used only when a body exists.
            Snackbar snackbar = Snackbar.make(activity.citySpinner, response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<CityListResponse> call, Throwable t) {
        // On a transport failure the spinner keeps its previous adapter, or stays empty if none
        // was set.
        loadingDialog.hideDialog();
        Snackbar snackbar = Snackbar.make(activity.citySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor( ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor( ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        snackbar.show();
    }
}

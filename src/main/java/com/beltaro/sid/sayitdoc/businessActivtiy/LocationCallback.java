/*
 * Retrofit callback that receives a category list for BusinessDetailsActivity and loads it into
 * categorySpinner. On status "1" it takes the response data as categoryItems, appends each
 * category name to categoryNames, sets a new adapter and attaches a LocationSelectListener.
 * Otherwise it hides the loading dialog and shows a Snackbar on the spinner. Spinner positions map
 * back to ids only while the two lists keep the same order.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.CategoryListResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class LocationCallback implements Callback<CategoryListResponse> {
    final BusinessDetailsActivity activity;
    final LoadingDialog loadingDialog;

    LocationCallback(BusinessDetailsActivity activity, LoadingDialog loadingDialog)
    {
        this.activity=activity;
        this.loadingDialog=loadingDialog;
    }
    @Override
    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")) {

            activity.categoryItems = new ArrayList<>();
            activity.categoryItems.clear();
            // The empty list created above is replaced here, so categoryItems ends up being the
            // list returned by getData().
            activity.categoryItems = response.body().getData();
            // Names are appended without clearing categoryNames, so positions line up with
            // categoryItems only while categoryNames starts empty. For example, two categories
            // fill positions 0 and 1.
            for (int i = 0; i < activity.categoryItems.size(); i++) {
                activity.categoryNames.add(activity.categoryItems.get(i).getCategoryName());
            }
            loadingDialog.hideDialog();
             ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.categoryNames);
             adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
             activity.categorySpinner.setAdapter(adapter);
             // The listener is attached after the adapter, so it handles the selections the
             // spinner reports from this point on.
             activity.categorySpinner.setOnItemSelectedListener(new LocationSelectListener(this));
        } else {
             loadingDialog.hideDialog();
            // Both a null body and a status other than "1" land here; the server message is used
            // only when a body exists.
            Snackbar snackbar = Snackbar.make(activity.categorySpinner, response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
        // On a transport failure the spinner keeps whatever adapter it had before.
        loadingDialog.hideDialog();
        Snackbar snackbar = Snackbar.make(activity.categorySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        snackbar.show();
    }
}

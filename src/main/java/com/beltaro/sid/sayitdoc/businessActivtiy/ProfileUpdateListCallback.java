/*
 * Fills the categorySpinner of BusinessProfileUpdate from a CategoryListResponse. When the status
 * is "1", categories becomes the returned list and each category name is appended to
 * categoryNameList. An EducationYearSpinnerAdapter over those names and categoryName is then
 * installed, together with a CategorySpinnerListener built from this callback. A null body,
 * another status or a failed call shows a snackbar anchored on countrySpinner instead. The
 * LoadingDialog is dismissed on every path; on success, only after the spinner is set up.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.CategoryListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearSpinnerAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class ProfileUpdateListCallback implements Callback<CategoryListResponse> {

    final BusinessProfileUpdate activity;
    final LoadingDialog progress;

    ProfileUpdateListCallback(BusinessProfileUpdate activity, LoadingDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        // The null test runs before getStatusCode is called; any status other than "1" is treated
        // as an error.
        if(response.body()==null || !response.body().getStatusCode().equals("1")) {
            this.progress.dismiss();
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            // The error message is anchored on countrySpinner, not categorySpinner; the anchor
            // only decides where the snackbar attaches.
            Snackbar snackbar = Snackbar.make(this.activity.countrySpinner, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
        }else {
            // The new empty list is replaced two lines later by the response data. The previous
            // categories list object is therefore dropped rather than emptied.
            activity.categories = new ArrayList<>();
            this.activity.categories.clear();
            this.activity.categories = response.body().getData();
            // Names are appended in response order, so spinner position i lines up with
            // categories.get(i).
            for (int i = 0; i < this.activity.categories.size(); i++) {
                this.activity.categoryNameList.add(this.activity.categories.get(i).getCategoryName());
            }
            // The raw ArrayList cast needs categoryNameList to be an ArrayList at run time;
            // otherwise it throws ClassCastException.
            this.activity.categorySpinner.setAdapter(new EducationYearSpinnerAdapter(this.activity, android.R.layout.simple_spinner_dropdown_item, (ArrayList) this.activity.categoryNameList, this.activity.categoryName));
            this.activity.categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));
            // The dialog stays up until the adapter and listener are installed.
            this.progress.dismiss();
        }

    }

    @Override
    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
        this.progress.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.countrySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}

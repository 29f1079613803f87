/*
 * Retrofit callback that loads the company list for the professional-background form and turns it
 * into spinner entries. On status "1" with data it stores the list in activity.professionList,
 * appends each company name to activity.emptyList, and attaches an ArrayAdapter and a
 * SpinnerItemListener to companyEdit. Any other outcome closes the loading dialog and shows a
 * black snackbar.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.CompanyListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class ProfessionalBackgroundSpinnerCallback implements Callback<CompanyListResponse> {

    final ProfessionalBackgroundActivity activity;
    final LoadingDialog loader;
    ProfessionalBackgroundSpinnerCallback(ProfessionalBackgroundActivity activity,LoadingDialog loader){
        this.activity=activity;
        this.loader=loader;
    }

    @Override
    public void onResponse(Call<CompanyListResponse> call,
                           Response<CompanyListResponse> response) {

        // All three checks must pass before the data is read; a null body, a status other than "1"
        // or missing data each go to the message branch.
        if (response.body() != null && response.body().getStatusCode().equals("1") &&
                response.body().getData() != null) {
            activity.professionList = new ArrayList<>();
            // The list from the response replaces the new ArrayList created on the line above.
            activity.professionList = response.body().getData();
            if (activity.professionList != null) {
                // Names are appended without clearing emptyList first, so anything it already held
                // stays ahead of them; for 3 companies and an empty list, the spinner gets 3
                // entries in response order.
                for (int i = 0; i < activity.professionList.size(); i++) {
                    activity.emptyList.add(activity.professionList.get(i).getCompany());

                }
                loader.dismiss();

            }
            // The adapter wraps emptyList itself, so the spinner shows the names gathered above.
            ArrayAdapter jobsAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
               activity.emptyList);
            jobsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.companyEdit.setAdapter(jobsAdapter);
            activity.companyEdit.setOnItemSelectedListener(new SpinnerItemListener(this));

        } else {
            loader.dismiss();
            // Server text is used whenever a body exists, for example status "1" with no data; a
            // null body falls back to the fixed retry message.
            String message = response.body() != null ? response.body().getMessage()
                    : "Something went wrong,please try again...!!";
            final Snackbar snackbar = Snackbar.make(activity.companyEdit, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }


    }



    @Override
    public void onFailure(Call<CompanyListResponse> call, Throwable t) {
      loader.dismiss();
        final Snackbar snackbar = Snackbar.make(activity.companyEdit, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();

}
}

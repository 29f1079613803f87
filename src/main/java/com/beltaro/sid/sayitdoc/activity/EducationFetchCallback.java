/*
 * Handles the reply to the degree-list request for EducationActivity. On success it stores the
 * returned degrees in the activity, builds one spinner label per degree name, binds them to
 * spDegree and then attaches EducationSpinnerListener. On a null body or a status other than "1"
 * it shows the server's message, or a generic one, in a snackbar. The loading dialog passed in is
 * dismissed on every path, including onFailure. The activity fields written here are the state the
 * spinner listener later reads.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.SummaryListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class EducationFetchCallback implements Callback<SummaryListResponse> {
    final EducationActivity activity;
    final LoadingDialog progressHelper;

    EducationFetchCallback(EducationActivity activity, LoadingDialog progressHelper) {
        this.activity = activity;
        this.progressHelper = progressHelper;
    }

    @Override
    public void onResponse(Call<SummaryListResponse> call, Response<SummaryListResponse> response) {

        // Success needs both a parsed body and statusCode "1"; anything else, including a null
        // body, goes to the snackbar branch.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // A fresh list replaces any earlier suggestions, so a repeated fetch starts with no
            // old degree names in the spinner.
            activity.suggestionNames = new ArrayList<String>();
            activity.degreeList = response.body().getData();


            // activity.yearPosition is a field used as the loop counter, so it holds degreeList.size()
            // after the loop.
            for (activity.yearPosition = 0; activity.yearPosition < activity.degreeList.size(); activity.yearPosition++) {


                // suggestionNames is appended to here and is not cleared in this method.
                activity.suggestionNames.add(activity.degreeList.get(activity.yearPosition).getDegree());


            }
            progressHelper.dismiss();
            // The adapter is backed by suggestionNames, so spinner position i shows the degree at
            // degreeList index i.
            ArrayAdapter<String> spinnerDegreeArrayAdapter = new ArrayAdapter<String>(activity,
                    android.R.layout.simple_spinner_item, activity.suggestionNames); //selected item will look like a spinner set from XML
            spinnerDegreeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.spDegree.setAdapter(spinnerDegreeArrayAdapter);
            // The listener is attached only after the adapter is set, and it reaches the activity
            // through this callback.
            activity. spDegree.setOnItemSelectedListener(new EducationSpinnerListener(this));


        } else {

            progressHelper.dismiss();

            // When the body is null there is no server message, so the generic text is used
            // instead.
            Snackbar snackbar = Snackbar
                    .make(activity.spDegree, response.body() != null ? response.body().getMessage()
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
    public void onFailure(Call<SummaryListResponse> call, Throwable t) {
        // Called when the request produced no response at all, for example a network or conversion
        // error; the dialog is closed before the message appears.
        progressHelper.dismiss();
        Snackbar snackbar = Snackbar
                .make(activity.spDegree, "Something went wrong,please try again...!!",
                        Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        snackbar.show();
    }
}

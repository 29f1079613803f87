package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.SummaryListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads degree names into spinnerDegree on EductionEditActivity, then wires the listener that maps
 * a position to a degree id.
 */
class EductionLoadCallback implements Callback<SummaryListResponse> {
    final EductionEditActivity activity;
    final LoadingDialog loader;

    EductionLoadCallback(EductionEditActivity activity2, LoadingDialog loader2) {
        this.activity= activity2;
        this.loader =loader2;
    }
    @Override
    public void onResponse(Call<SummaryListResponse> call, Response<SummaryListResponse> response) {
        if (response.body() != null && response.body().getStatusCode().equals("1")){
            activity.eductionList = response.body().getData();
            // degreeList is appended to without clearing, so it has to start empty for positions
            // to match eductionList.
            for (int i=0;i<activity.eductionList.size();i++){
                activity.degreeList.add(activity.eductionList.get(i).getDegree());
            }
            loader.hideLoader();
            // Creating adapter for spinner

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.degreeList);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            activity.spinnerDegree.setAdapter(dataAdapter);
            activity.spinnerDegree.setOnItemSelectedListener(new EductionSpinnerListener(this));
        }else {
            loader.hideLoader();
            // The server message is shown only when response.body() exists. Otherwise the fixed retry
            // text is used.
            Snackbar snackBar = Snackbar.make(activity.spinnerDegree, response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            View snackView = snackBar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackBar.show();
        }
    }
    @Override
    public void onFailure(Call<SummaryListResponse> call, Throwable throwable) {
        loader.hideLoader();
        Snackbar snackBar = Snackbar.make(activity.spinnerDegree, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackBar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        View snackView = snackBar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView snackTextView = (TextView) snackView.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        snackBar.show();
    }
}

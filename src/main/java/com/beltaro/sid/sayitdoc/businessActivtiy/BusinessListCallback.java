/*
 * Retrofit callback for the state-list request that writes its results into a
 * BusinessDetailsActivity. On a body with status code 1, it replaces the activity's stateItems
 * with the response data and rebuilds stateNames from it in the same order. It then dismisses the
 * loading dialog, puts the names into stateSpinner, and attaches a BusinessSpinnerListener that
 * maps selections back to stateItems. On any other status, a bodyless response or a transport
 * failure, it dismisses the dialog and shows a black Snackbar with white text.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.model.StateListResponse;

import java.util.ArrayList;

class BusinessListCallback implements Callback<StateListResponse> {

    final LoadingDialog progressDialog;
    final BusinessDetailsActivity activity;
    BusinessListCallback(BusinessDetailsActivity activity, LoadingDialog progressDialog){
        this.activity = activity;
        this.progressDialog=progressDialog;
    }
    @Override
    public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
        // Success needs both a body and status code 1; a body with any other code goes to the else
        // branch and shows the server's message.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            //setadapter for state spinner
            this.activity.stateItems = new ArrayList<>();
            this.activity.stateItems.clear();
            this.activity.stateItems = response.body().getData();
            // Clearing first stops names from an earlier response from staying ahead of the new
            // ones.
            this.activity.stateNames.clear();
            // Names are added in stateItems order, so spinner position i and stateItems.get(i)
            // refer to the same state, which the listener relies on.
            for (int i = 0; i < this.activity.stateItems.size(); i++) {

                this.activity.stateNames.add(this.activity.stateItems.get(i).getStateName());
            }
            // The dialog is dismissed on this path and on every other exit from this callback.
            progressDialog.dismiss();
            ArrayAdapter statesAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, this.activity.stateNames);
            statesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.stateSpinner.setAdapter(statesAdapter);
            // The listener is attached only after both lists are filled, since it indexes
            // stateItems by spinner position.
            this.activity.stateSpinner.setOnItemSelectedListener(new BusinessSpinnerListener(this));
        } else {
            progressDialog.dismiss();
            // an unsuccessful HTTP response carries no body
            String message = response.body() != null ? response.body().getMessage()
                    : "Something went wrong,please try again...!!";
            // The spinner serves only as the anchor view from which Snackbar finds a parent
            // layout.
            Snackbar snackbar = Snackbar.make(this.activity.stateSpinner, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            // snackbar_text is the Snackbar's message view; recoloring it keeps the text white on
            // the black background.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar.show();
        }

    }

    @Override
    public void onFailure(Call<StateListResponse> call, Throwable t) {
        // Retrofit calls this for network errors or when the response cannot be converted, and it
        // shows the same fallback text used for a bodyless response.
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.activity.stateSpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();

    }
}

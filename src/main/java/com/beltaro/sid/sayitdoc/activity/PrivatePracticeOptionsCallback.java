/*
 * Loads the country list for PrivatePracticeAddActivity and binds it to countrySpinner. On status
 * code "1", the activity's countries list is replaced by the response data and each country name
 * is appended to countryItems. A PrivatePracticeSpinnerListener is then attached, which maps a
 * chosen position back into countries. Other statuses, a missing body and a failed call each
 * dismiss the LoadingDialog and show a black snackbar on countrySpinner.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.RecordListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PrivatePracticeOptionsCallback implements Callback<RecordListResponse> {
    final PrivatePracticeAddActivity privatePracticeActivity;
    final LoadingDialog loader;

    PrivatePracticeOptionsCallback(PrivatePracticeAddActivity activity, LoadingDialog loading) {
        privatePracticeActivity = activity;
        loader = loading;
    }

    @Override
    public void onResponse(Call<RecordListResponse> call, Response<RecordListResponse> response) {
        // && short-circuits, so getStatusCode() is read only when a body exists; a null body and
        // any status other than "1" both reach the error branch.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // Empties the old list, then the field takes the response's list, so the spinner
            // listener reads fresh entries.
            privatePracticeActivity.countries.clear();
            privatePracticeActivity.countries = response.body().getData();
            // Names are appended to countryItems without clearing it first, so spinner position i
            // names countries[i] only when countryItems starts empty.
            for (int i = 0; i < privatePracticeActivity.countries.size(); i++) {
                privatePracticeActivity.countryItems.add(privatePracticeActivity.countries.get(i).getCountryName());
            }
            loader.dismiss();
            // simple_spinner_item draws the closed spinner, and the drop-down resource set next
            // draws the open list.
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(privatePracticeActivity, android.R.layout.simple_spinner_item, privatePracticeActivity.countryItems);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            privatePracticeActivity.countrySpinner.setAdapter(adapter2);
            privatePracticeActivity.countrySpinner.setOnItemSelectedListener(new PrivatePracticeSpinnerListener(PrivatePracticeOptionsCallback.this));
        } else {
            loader.dismiss();
            // The server message is used when response.body() is non-null, the fixed text otherwise.
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(privatePracticeActivity.countrySpinner, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorwhite));
            View snackFrameLayout = snackbar.getView();
            snackFrameLayout.setBackgroundColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorwhite));
            snackbar.show();

        }
    }

    /**
     * Reached on network or processing errors, where no server message exists, so the fixed retry
     * text is shown.
     */
    @Override
    public void onFailure(Call<RecordListResponse> call, Throwable t) {
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(privatePracticeActivity.countrySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorwhite));
        View snackFrameLayout = snackbar.getView();
        snackFrameLayout.setBackgroundColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorwhite));
        snackbar.show();

    }
}

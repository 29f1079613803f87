package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.RecordListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Fills the country spinner of PrivatePracticeAddActivity from the reply. It then attaches the
 * listener that loads cities when a country is picked.
 */
class PrivatePracticeOptionsCallback implements d_2<RecordListResponse> {
    final PrivatePracticeAddActivity privatePracticeActivity;
    final LoadingDialog loader;

    PrivatePracticeOptionsCallback(PrivatePracticeAddActivity activity, LoadingDialog loading) {
        privatePracticeActivity = activity;
        loader = loading;
    }

    @Override
    public void a(b_2<RecordListResponse> call, u<RecordListResponse> response) {
        if (response.a() != null && response.a().getStatusCode().equals("1")) {
            privatePracticeActivity.countries.clear();
            // countries is replaced by the reply's list, so later spinner positions index this new
            // list.
            privatePracticeActivity.countries = response.a().getData();
            for (int i = 0; i < privatePracticeActivity.countries.size(); i++) {
                // Names go into countryItems in the same order as countries, so a spinner position
                // equals a list index.
                privatePracticeActivity.countryItems.add(privatePracticeActivity.countries.get(i).getName());
                loader.dismiss();
            }
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(privatePracticeActivity, android.R.layout.simple_spinner_item, privatePracticeActivity.countryItems);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            privatePracticeActivity.countrySpinner.setAdapter(adapter2);
            // The selection listener is set only on success; on failure the spinner keeps whatever
            // listener it had.
            privatePracticeActivity.countrySpinner.setOnItemSelectedListener(new PrivatePracticeSpinnerListener(PrivatePracticeOptionsCallback.this));
        } else {
            loader.dismiss();
            // The server message is used when response.a() is non-null, the fixed text otherwise.
            String message = response.a() != null ? response.a().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(privatePracticeActivity.countrySpinner, message, Snackbar.LENGTH_LONG);
            snackbar.e(ContextCompat.a(privatePracticeActivity, R.color.colorwhite));
            View snackFrameLayout = snackbar.g();
            snackFrameLayout.setBackgroundColor(ContextCompat.a(privatePracticeActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.a(privatePracticeActivity, R.color.colorwhite));
            snackbar.l();

        }
    }

    @Override
    public void a(b_2<RecordListResponse> call, Throwable t) {
        // No reply exists here, so the fixed text is always used.
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(privatePracticeActivity.countrySpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.a(privatePracticeActivity, R.color.colorwhite));
        View snackFrameLayout = snackbar.g();
        snackFrameLayout.setBackgroundColor(ContextCompat.a(privatePracticeActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.a(privatePracticeActivity, R.color.colorwhite));
        snackbar.l();

    }
}

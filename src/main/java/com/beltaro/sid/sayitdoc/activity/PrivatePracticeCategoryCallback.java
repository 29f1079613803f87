package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.StateListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Fills the state spinner of PrivatePracticeAddActivity from the reply. It then attaches the
 * listener that handles state selection.
 */
class PrivatePracticeCategoryCallback implements d_2<StateListResponse> {
    final PrivatePracticeAddActivity privatePracticeActivity;
    final LoadingDialog loader;

    PrivatePracticeCategoryCallback(PrivatePracticeAddActivity activity, LoadingDialog loading) {
        privatePracticeActivity = activity;
        loader = loading;
    }

    @Override
    public void a(b_2<StateListResponse> call, u<StateListResponse> response) {
        if (response.a() != null && response.a().getStatusCode().equals("1")) {
            privatePracticeActivity.states.clear();
            // states is replaced by the reply's list, so spinner positions index this new list.
            privatePracticeActivity.states = response.a().getData();
            // stateItems is cleared before refilling, so its names line up one to one with states
            // by index.
            privatePracticeActivity.stateItems.clear();
            for (int i = 0; i < privatePracticeActivity.states.size(); i++) {
                privatePracticeActivity.stateItems.add(privatePracticeActivity.states.get(i).getName());
                loader.dismiss();
            }
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(privatePracticeActivity, android.R.layout.simple_spinner_item, privatePracticeActivity.stateItems);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            privatePracticeActivity.stateSpinner.setAdapter(adapter2);
            // The listener is set only on success; a failed load leaves the spinner's listener as
            // it was.
            privatePracticeActivity.stateSpinner.setOnItemSelectedListener(new PrivatePracticeCategorySpinnerListener(PrivatePracticeCategoryCallback.this));
        } else {
            loader.dismiss();


            // The server message is used when response.a() is non-null, the fixed text otherwise.
            String message = response.a() != null ? response.a().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(privatePracticeActivity.stateSpinner, message, Snackbar.LENGTH_LONG);
            snackbar.e(ContextCompat.a(privatePracticeActivity, R.color.colorwhite));

            View snackFrameLayout = snackbar.g();
            snackFrameLayout.setBackgroundColor(ContextCompat.a(privatePracticeActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.a(privatePracticeActivity, R.color.colorwhite));
            snackbar.l();
        }
    }

    @Override
    public void a(b_2<StateListResponse> call, Throwable t) {
        loader.dismiss();
        // No response exists here, so the fixed text is always shown.
        Snackbar snackbar = Snackbar.make(privatePracticeActivity.stateSpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.a(privatePracticeActivity, R.color.colorwhite));

        View snackFrameLayout = snackbar.g();
        snackFrameLayout.setBackgroundColor(ContextCompat.a(privatePracticeActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.a(privatePracticeActivity, R.color.colorwhite));
        snackbar.l();
    }
}

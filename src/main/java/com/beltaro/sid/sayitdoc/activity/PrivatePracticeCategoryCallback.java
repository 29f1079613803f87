/*
 * Loads the state list for PrivatePracticeAddActivity and binds it to stateSpinner. On status code
 * "1", the activity's states list is replaced by the response data and stateItems is rebuilt from
 * the state names. A PrivatePracticeCategorySpinnerListener is then attached, which maps a chosen
 * position back into states. Other statuses, a missing body and a failed call each dismiss the
 * LoadingDialog and show a black snackbar on stateSpinner.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.StateListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PrivatePracticeCategoryCallback implements Callback<StateListResponse> {
    final PrivatePracticeAddActivity privatePracticeActivity;
    final LoadingDialog loader;

    PrivatePracticeCategoryCallback(PrivatePracticeAddActivity activity, LoadingDialog loading) {
        privatePracticeActivity = activity;
        loader = loading;
    }

    @Override
    public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
        // && short-circuits, so getStatusCode() is read only when a body exists; a null body and a
        // non-"1" status share the error branch.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // The old list is emptied, then the field is pointed at the response's list, so later
            // lookups by position read the new data.
            privatePracticeActivity.states.clear();
            privatePracticeActivity.states = response.body().getData();
            // Without this clear, each successful load would append a second copy of the names.
            privatePracticeActivity.stateItems.clear();
            // stateItems[i] is the name of states[i]; the spinner listener depends on this
            // one-to-one order.
            for (int i = 0; i < privatePracticeActivity.states.size(); i++) {
                privatePracticeActivity.stateItems.add(privatePracticeActivity.states.get(i).getStateName());
            }
            loader.dismiss();
            // simple_spinner_item draws the closed spinner, and the drop-down resource set next
            // draws the open list.
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(privatePracticeActivity, android.R.layout.simple_spinner_item, privatePracticeActivity.stateItems);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            privatePracticeActivity.stateSpinner.setAdapter(adapter2);
            privatePracticeActivity.stateSpinner.setOnItemSelectedListener(new PrivatePracticeCategorySpinnerListener(PrivatePracticeCategoryCallback.this));
        } else {
            loader.dismiss();


            // The server message is used when response.body() is non-null, the fixed text otherwise.
            String message = response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            Snackbar snackbar = Snackbar.make(privatePracticeActivity.stateSpinner, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorwhite));

            View snackFrameLayout = snackbar.getView();
            snackFrameLayout.setBackgroundColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorwhite));
            snackbar.show();
        }
    }

    /**
     * Network or processing errors leave no server message, so the fixed retry text is used.
     */
    @Override
    public void onFailure(Call<StateListResponse> call, Throwable t) {
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(privatePracticeActivity.stateSpinner, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorwhite));

        View snackFrameLayout = snackbar.getView();
        snackFrameLayout.setBackgroundColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.getColor(privatePracticeActivity, R.color.colorwhite));
        snackbar.show();
    }
}

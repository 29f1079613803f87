/*
 * Retrofit callback that fills the state spinner on the profile edit screen. On status "1" it
 * replaces activity.states with the response data, rebuilds activity.stateNames from it and sets
 * an EducationYearSpinnerAdapter. It then preselects the state matching activity.savedState,
 * fetches that state's cities and installs a selection listener. Otherwise it closes the loading
 * dialog and shows a black snackbar.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.StateListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearSpinnerAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

 class UserProfileSpinnerCallback implements Callback<StateListResponse> {

    final UserProfileEditActivity activity;
    final LoadingDialog loader;
     UserProfileSpinnerCallback(UserProfileEditActivity activity,LoadingDialog loader){
         this.activity=activity;
         this.loader=loader;
     }

     @Override
    public void onResponse(Call<StateListResponse> call,
                           Response<StateListResponse> response) {

        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            // states is cleared and then pointed at the response list, while stateNames keeps its
            // identity and is refilled, so the two line up index for index.
            activity.states.clear();
            activity.states = response.body().getData();
            activity.stateNames.clear();
            for (int i = 0; i < activity.states.size(); i++) {
                activity.stateNames.add(activity.states.get(i).getStateName());

            }
            loader.dismiss();
            EducationYearSpinnerAdapter dataAdapter01 = new EducationYearSpinnerAdapter(
                    activity, android.R.layout.simple_spinner_dropdown_item, (ArrayList<String>) activity.stateNames, activity.savedState);
            activity.stateSpinner.setAdapter(dataAdapter01);
            // Matching ignores case and scans the whole list; for example, with states [Kerala,
            // Goa] and savedState "goa", index 1 is selected, its id is stored and fetchCities is
            // called once. With no match, nothing is selected here and no cities are fetched.
            for (int i = 0; i < activity.states.size(); i++) {
                if (activity.states.get(i).getStateName().equalsIgnoreCase(activity.savedState)) {
                    activity.stateSpinner.setSelection(i);
                  activity.stateId = activity.states.get(i).getStateId();
                    activity.fetchCities();
                }

            }
            // The listener is attached after the preset selection, so the loop above calls
            // fetchCities directly rather than through the listener.
            activity.stateSpinner.setOnItemSelectedListener(new UserProfileSpinnerSelectionListener(this));


        } else {
            // A null body from a non-2xx reply, or a status other than "1", lands here; server
            // text is used when a body exists.
            loader.dismiss();
            String message = response.body() != null ? response.body().getMessage()
                    : "Something went wrong,please try again...!!";
            final Snackbar snackbar = Snackbar.make(activity.stateSpinner, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }


    }



    /**
     * A failure leaves the spinner's adapter and the state lists as they were.
     */
    @Override
    public void onFailure(Call<StateListResponse> call, Throwable t) {
      loader.dismiss();
        final Snackbar snackbar = Snackbar.make(activity.stateSpinner, "Something went wrong,please try again...!!",Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();

}
}

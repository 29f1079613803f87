/*
 * Spinner listener that, on each state selection, stores that state's id in the profile edit
 * activity and asks it to fetch that state's cities.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

class UserProfileSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    final UserProfileSpinnerCallback owner;

    UserProfileSpinnerSelectionListener(UserProfileSpinnerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItemText = (String) parent.getItemAtPosition(position);
        // Both branches read the state at the chosen index, since position 0 gives states.get(0);
        // the first branch also sets the spinner prompt.
        if (position == 0) {
            owner.activity.stateId = owner.activity.states.get(0).getStateId();
            owner.activity.fetchCities();
            owner.activity.stateSpinner.setPrompt("Loding..");

        } else {
            owner.activity.stateId = owner.activity.states.get(position).getStateId();
            owner.activity.fetchCities();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

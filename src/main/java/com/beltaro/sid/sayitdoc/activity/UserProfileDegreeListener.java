/*
 * Reacts to a choice in a spinner set up by UserProfileCallback. For any position other than 0 it
 * copies that entry's country id from the activity's cities list, then it always asks the activity
 * to fetch states.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

class UserProfileDegreeListener implements AdapterView.OnItemSelectedListener {
    final UserProfileCallback fragment;

    UserProfileDegreeListener(UserProfileCallback userProfileCallback) {
        this.fragment = userProfileCallback;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        String selectedItem = (String) adapterView.getItemAtPosition(i);
        // Position 0 is not looked up, so countryId keeps its previous value, yet fetchStates
        // still runs.
        if (i != 0) {
            this.fragment.activity.countryId = this.fragment.activity.cities.get(i).getCountryId();
        }
        this.fragment.activity.fetchStates();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

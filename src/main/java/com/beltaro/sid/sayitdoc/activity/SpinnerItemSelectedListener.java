/*
 * Copies the city id of the selected spinner row into the UserProfileEditActivity held by a
 * UserProfileLoadCallback.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final UserProfileLoadCallback loadCallback;

    SpinnerItemSelectedListener(UserProfileLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        String item = (String) parentView.getItemAtPosition(position);
        // The spinner position indexes activity.countries, the list the callback filled from the
        // city response, so both must keep the same order.
        loadCallback.activity.cityId = loadCallback.activity.countries.get(position).getCityId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}

/*
 * Keeps the add-practice screen's selectedCity in step with its city spinner, reaching the
 * activity through the PrivatePracticeFetchCallback that created this listener.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the chosen city on the add-practice activity each time the city spinner selection
 * changes.
 */
class PrivatePracticeAddCitySpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * Used only to reach its activity's cities list and selectedCity field.
     */
    final PrivatePracticeFetchCallback fetchCallback;

    PrivatePracticeAddCitySpinnerListener(PrivatePracticeFetchCallback callback) {
        fetchCallback = callback;

    }

    /**
     * Example: choosing position 2 stores cities.get(2).getCityId(); the stored value is the id
     * from cities, not the spinner text.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The current item selected by its position
        String cityName = (String) parent.getItemAtPosition(position);

        // The spinner position indexes cities directly, so cityItems and cities must match in
        // order and length.
        fetchCallback.activity.selectedCity = fetchCallback.activity.cities.get(position).getCityId();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}

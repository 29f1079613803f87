/*
 * Writes the picked city's id into the edit screen's selectedCity each time its spinner selection
 * changes. It reaches the activity through the PrivatePracticeLoadCallback that owns this
 * listener.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the picked city's id on the edit screen. Position i indexes activity.cities directly, so
 * cityItems must keep the same order.
 */
class PrivatePracticeEditCitySpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Holds the load callback; the activity is read through that callback's activity field.
     */
    final PrivatePracticeLoadCallback parentCallback;

    PrivatePracticeEditCitySpinnerListener(PrivatePracticeLoadCallback activity) {
        this.parentCallback = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // On selecting a spinner item
        String item = (String) adapterView.getItemAtPosition(i);
        // Example: i = 0 stores cities.get(0).getCityId(). An i past the end of cities makes
        // List.get throw IndexOutOfBoundsException.
        this.parentCallback.activity.selectedCity = parentCallback.activity.cities.get(i).getCityId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

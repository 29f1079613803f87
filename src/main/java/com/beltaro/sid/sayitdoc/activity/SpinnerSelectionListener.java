/*
 * Item-selected handler for a city spinner. It copies the id of the city at the selected position
 * into ImportantDatActivity.cityId, reaching the activity through the ImportantDataCallback that
 * created it.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final ImportantDataCallback owner;

    SpinnerSelectionListener(ImportantDataCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        ImportantDatActivity activity = this.owner.activity;
        // The spinner position is used directly as an index into cities, so the adapter's items
        // must have the same order and count as that list.
        activity.cityId = activity.cities.get(position).getCityId();
    }

    /**
     * When nothing is selected, the last cityId stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

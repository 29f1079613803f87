/*
 * Records the city picked in a spinner: position i indexes owner.update.cities, and that entry's
 * city id is stored in owner.update.selectedCityId.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;
import android.widget.AdapterView;

class OptionThreeSelectedListener implements AdapterView.OnItemSelectedListener {
    final BusinessProfileUpdateCallback owner;

    OptionThreeSelectedListener(BusinessProfileUpdateCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String selectedItem = (String) adapterView.getItemAtPosition(i);
        // Position 0 is not skipped here, so the first entry is a selectable city. The spinner's
        // item order must match cities index by index.
        this.owner.update.selectedCityId = this.owner.update.cities.get(i).getCityId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

/*
 * Reacts to a choice in the countrySpinner of BusinessProfileUpdate, where ProfileOptionsCallback
 * installs it. For any position other than 0, it stores the id of the matching countries entry in
 * selectedStateId. It then calls loadCities.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;
import android.widget.AdapterView;

class OptionOneSelectedListener implements AdapterView.OnItemSelectedListener {

    final ProfileOptionsCallback owner;

    OptionOneSelectedListener(ProfileOptionsCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String selectedItem = (String) adapterView.getItemAtPosition(i);
        // Position 0 leaves selectedStateId at its previous value, but loadCities still runs.
        if (i != 0) {
            this.owner.activity.selectedStateId = this.owner.activity.countries.get(i).getCountryId();
        }
        this.owner.activity.loadCities();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

/*
 * Handles a country choice on the edit screen. Any position other than 0 stores that country's id
 * in selectedCountry, and every selection then calls loadCities.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

class PrivatePracticeEditSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PrivatePracticeEditFetchCallback owner;

    PrivatePracticeEditSpinnerListener(PrivatePracticeEditFetchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The current item selected by its position
        String countryName = (String) parent.getItemAtPosition(position);

        // Position 0 leaves selectedCountry unchanged, and countries must share indices with the
        // spinner items for the lookup to pick the right country.
        if (position != 0) {
            owner.activity.selectedCountry = owner.activity.countries.get(position).getCountryId();
        }
        owner.activity.loadCities();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}

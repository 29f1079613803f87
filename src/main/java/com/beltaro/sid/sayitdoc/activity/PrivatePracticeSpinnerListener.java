/*
 * Handles a country choice on countrySpinner. Any position except 0 stores that entry's country id
 * as selectedCountry and calls loadCities(); position 0 does nothing.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

class PrivatePracticeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PrivatePracticeOptionsCallback parent;

    PrivatePracticeSpinnerListener(PrivatePracticeOptionsCallback ref) {
        parent = ref;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String item = (String) adapterView.getItemAtPosition(position);
        if (position != 0) {
            // The position indexes countries directly, so it relies on countryItems matching
            // countries entry for entry.
            parent.privatePracticeActivity.selectedCountry = parent.privatePracticeActivity.countries.get(position).getCountryId();
            parent.privatePracticeActivity.loadCities();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

class AboutMeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AboutMeSpinnerLoadCallback owner;

    AboutMeSpinnerListener(AboutMeSpinnerLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The current item selected by its position
        String  countryName = (String ) parent.getItemAtPosition(position);
        // Position 0 is ignored. Any other position stores getCountryId() of that countryList entry in countryId
        // and reloads user details.
        if (position != 0) {
            owner.activity.countryId = owner.activity.countryList.get(position).getCountryId();

            owner.activity.loadStates();
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}

/*
 * Reacts to a choice in the country spinner: at any position other than 0 it copies that record's
 * country id from countryItems into countryId and calls loadStates(). Position 0 changes nothing.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;
import android.widget.AdapterView;

class CategorySpinnerSelectListener  implements AdapterView.OnItemSelectedListener {

    final BusinessDetailsCallback parent;

    CategorySpinnerSelectListener(BusinessDetailsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {

        String item = (String) parent.getItemAtPosition(position);

        // Position 0 is skipped, so neither picking the first entry nor the spinner's initial
        // selection of it starts a state load.
        if (position == 0) {
            //Do nothing
        } else {
            // The spinner names were built from countryItems in the same order, so the selected
            // position picks the matching record.
            this.parent.activity.countryId = this.parent.activity.countryItems.get(position).getCountryId();
            this.parent.activity.loadStates();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}

/*
 * Reacts to a spinner pick by storing the chosen country's id on the activity reached through the
 * held ImportantDatListCallback and then calling loadStates().
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

class ImportantDatSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ImportantDatListCallback holder;

    ImportantDatSpinnerListener(ImportantDatListCallback importantDatListCallback) {
        this.holder=importantDatListCallback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = (String) parent.getItemAtPosition(position);
        // Position 0 does nothing; every other position indexes countries directly, so that list
        // and the spinner items must share indices.
        if (position != 0) {
            holder.activity.countryId = holder.activity.countries.get(position).getCountryId();
            holder.activity.loadStates();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

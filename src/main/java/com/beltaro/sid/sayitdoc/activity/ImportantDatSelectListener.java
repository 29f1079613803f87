/*
 * Reacts to a pick in the state spinner. Position 0 only sets the spinner prompt and loads
 * nothing. Any other position stores that state's id in the activity's stateId and calls
 * loadCities.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

class ImportantDatSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    final ImportantDatSpinnerCallback parent;

    ImportantDatSelectListener(ImportantDatSpinnerCallback importantDatSpinnerCallback) {
        this.parent = importantDatSpinnerCallback;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String selectedText = (String) adapterView.getItemAtPosition(position);
        if (position == 0) {
            this.parent.activity.stateSpinner.setPrompt("Loding..");
            return;
        }
        // position indexes states directly, so states must be in the same order as the spinner's
        // stateNames. ImportantDatSpinnerCallback builds both lists in that order.
        this.parent.activity.stateId = this.parent.activity.states.get(position).getStateId();
        this.parent.activity.loadCities();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

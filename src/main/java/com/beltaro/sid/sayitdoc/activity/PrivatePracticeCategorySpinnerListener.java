/*
 * Handles a state choice on stateSpinner. Position 0 only sets the spinner prompt; any other
 * position stores that entry's state id as selectedState and calls loadStates().
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

class PrivatePracticeCategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final PrivatePracticeCategoryCallback parent;

    PrivatePracticeCategorySpinnerListener(PrivatePracticeCategoryCallback ref) {
        parent = ref;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String item = (String) adapterView.getItemAtPosition(position);
        if (position == 0) {
            parent.privatePracticeActivity.stateSpinner.setPrompt("Loding..");
        } else {
            // The position indexes states directly, relying on stateItems having been built in the
            // same order.
            parent.privatePracticeActivity.selectedState = parent.privatePracticeActivity.states.get(position).getStateId();
            parent.privatePracticeActivity.loadStates();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

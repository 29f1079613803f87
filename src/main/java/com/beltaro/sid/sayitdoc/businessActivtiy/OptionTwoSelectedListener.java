/*
 * Reacts to a choice in the stateSpinner of BusinessProfileUpdate, where ProfileSpinnerCallback
 * installs it. Both branches call loadStates. Position 0 also sets a loading prompt on the
 * spinner. Any other position first stores that entry's state id in selectedCountryId.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;
import android.widget.AdapterView;

class OptionTwoSelectedListener implements AdapterView.OnItemSelectedListener {
    final ProfileSpinnerCallback owner;

    OptionTwoSelectedListener(ProfileSpinnerCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String selectedItem = (String) adapterView.getItemAtPosition(i);
        if (i == 0) {
            this.owner.activity.loadStates();
            this.owner.activity.stateSpinner.setPrompt("Loding..");
        } else {
            // Positions index states directly. For example, position 2 stores
            // states.get(2).getStateId().
            this.owner.activity.selectedCountryId = this.owner.activity.states.get(i).getStateId();
            this.owner.activity.loadStates();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

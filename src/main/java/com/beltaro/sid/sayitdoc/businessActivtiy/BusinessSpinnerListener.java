/*
 * Handles state spinner selections: position 0 only sets a loading prompt, and any other position
 * stores that state's id and calls loadCities.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;
import android.widget.AdapterView;

class BusinessSpinnerListener implements AdapterView.OnItemSelectedListener{

    final BusinessListCallback owner;
    BusinessSpinnerListener(BusinessListCallback owner){
        this.owner=owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = (String) parent.getItemAtPosition(position);

        if (position == 0) {
            this.owner.activity.stateSpinner.setPrompt("Loding..");
        } else {
            // The position indexes stateItems directly, which holds because BusinessListCallback
            // built the spinner names in the same order.
            this.owner.activity.stateId = this.owner.activity.stateItems.get(position).getStateId();
            this.owner.activity.loadCities();
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

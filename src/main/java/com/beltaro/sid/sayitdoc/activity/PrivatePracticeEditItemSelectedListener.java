package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * This class listens for item selections in the State Spinner. When a state is selected,
 * its id is stored in the activity and loadStates() is called.
 */
class PrivatePracticeEditItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final PrivatePracticeEditLoadCallback loadCallback;

    PrivatePracticeEditItemSelectedListener(PrivatePracticeEditLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Called when an item in the State Spinner is selected.
     * @param adapterView The AdapterView where the selection happened.
     * @param view The View that was displayed.
     * @param position The position of the selected item in the adapter.
     * @param l The row id of the selected item.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        String country = (String) adapterView.getItemAtPosition(position);
        // Position 0 stores no state id; it reloads the states and shows a loading prompt.
        if (position == 0) {
            // First entry selected: call loadStates() and show a loading prompt
            loadCallback.activity.loadStates();
            loadCallback.activity.stateSpinner.setPrompt("Loding..");
        } else {
            // State item selected: store the state id and call loadStates()
            loadCallback.activity.selectedState = loadCallback.activity.states.get(position).getStateId();
            loadCallback.activity.loadStates();
        }
    }

    /**
     * Called when the selection is cleared. No action required for this case.
     * @param adapterView The AdapterView where the selection will disappear.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

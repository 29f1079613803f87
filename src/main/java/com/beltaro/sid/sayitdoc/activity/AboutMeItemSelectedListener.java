package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener class that handles the user's selection event on the State Spinner in the AboutMeActivity.
 *
 * This class stores the id of the selected state in the activity and then calls loadCities().
 */
class AboutMeItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final AboutMeLoadCallback loadCallback;

    AboutMeItemSelectedListener(AboutMeLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Callback method to be invoked when an item in the State Spinner has been selected.
     *
     * @param parent The AdapterView (Spinner) where the selection happened.
     * @param view The view (TextView) within the AdapterView that is currently selected.
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that is selected.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Get the state name from the spinner
        String selectedSate = (String) parent.getItemAtPosition(position);

        // Position 0 stores nothing and does not call loadCities.
        if (position == 0) {
            // The first entry was selected: only show a loading prompt.
            loadCallback.activity.stateSpinner.setPrompt("Loding..");
        } else {
            // The user selected a valid state.
            // Store the selected state's id.
            loadCallback.activity.stateId = loadCallback.activity.stateList.get(position).getStateId();

            loadCallback.activity.loadCities();
        }
    }

    /**
     * Callback method to be invoked when the selection disappears from this view.
     * This happens when the adapter's contents change or when another view is selected.
     *
     * @param adapterView The AdapterView that now contains no selected item.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // No action is performed when the selection is cleared.
    }
}

/*
 * Stores the chosen degree for the add-education screen. The spinner position picks an entry in
 * owner.activity.universities, and that entry's getGradId() is written into activity.degree for
 * later use by the activity.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class EducationAddDegreeSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Callback that installed this listener. Its activity field holds both universities and
     * degree.
     */
    final EducationAddSpinnerLoadCallback owner;

    EducationAddDegreeSpinnerListener(EducationAddSpinnerLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The current item selected by its position
        String degreeName = (String) parent.getItemAtPosition(position);

        // The position indexes universities directly, so spinner items must match universities in order.
        // Every position, 0 included, sets the id from getGradId().
        owner.activity.degree = owner.activity. universities.get(position).getGradId();

        // The chosen id is logged at error level.
        Log.e("id", owner.activity. degree);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}

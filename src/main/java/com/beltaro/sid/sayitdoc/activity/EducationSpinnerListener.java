/*
 * Records which degree the user picked. The selected position indexes EducationActivity's
 * degreeList, and that entry's gradId becomes educationId and is logged. Spinner entries must stay
 * in the same order as degreeList for the ids to match.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class EducationSpinnerListener implements AdapterView.OnItemSelectedListener {
    final EducationFetchCallback parent;

    EducationSpinnerListener(EducationFetchCallback ref) {
        parent = ref;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String item = (String) adapterView.getItemAtPosition(position);
        parent.activity.educationId = parent.activity.degreeList.get(position).getGradId();
        Log.e("id", parent.activity.educationId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {


    }
}

package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the chosen degree's id. This relies on degreeList and eductionList sharing one order,
 * so that position i matches.
 */
class EductionSpinnerListener implements AdapterView.OnItemSelectedListener {

        final EductionLoadCallback parentCallback;

    EductionSpinnerListener(EductionLoadCallback activity) {
        this.parentCallback = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // On selecting a spinner item
        String item = (String) adapterView.getItemAtPosition(i);
        this.parentCallback.activity.degree = parentCallback.activity.eductionList.get(i).getGradId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

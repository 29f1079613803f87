package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;

/**
 * Rebuilds the "to" year choices each time a "from" year is picked.
 */
class EducationYearSpinnerListener implements AdapterView.OnItemSelectedListener {
    final EducationActivity educationActivity;
    final int maxValue;

    EducationYearSpinnerListener(EducationActivity ref, int value) {
        educationActivity = ref;
        maxValue = value;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // parseInt throws NumberFormatException if the selected item is not a plain integer.
        educationActivity.fromYear = Integer.parseInt(educationActivity.fromYearSpinner.getSelectedItem().toString());
        educationActivity.toYearItems.clear();
        int start = maxValue;
        // Years run downward from maxValue to fromYear inclusive; e.g. 2020 and 2017 give 2020,
        // 2019, 2018, 2017. If fromYear exceeds maxValue, the list stays empty.
        while (start >= educationActivity.fromYear) {
            educationActivity.toYearItems.add(Integer.toString(start));
            start = start - 1;
        }
        educationActivity.toYearSpinner.setAdapter(new EducationYearListAdapter(educationActivity, android.R.layout.simple_spinner_dropdown_item, educationActivity.toYearItems, educationActivity.previousToYear));

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

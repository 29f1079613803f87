/*
 * Keeps the to-year spinner in step with the from-year spinner. Each from-year selection rebuilds
 * the shared displayItems list and installs a new EducationYearListAdapter, with presentLabel, on
 * spEToYear.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;

class EducationYearSpinnerListener implements AdapterView.OnItemSelectedListener {
    final EducationActivity educationActivity;
    /**
     * Newest year offered; it heads every rebuilt to-year list.
     */
    final int maxValue;

    EducationYearSpinnerListener(EducationActivity ref, int value) {
        educationActivity = ref;
        maxValue = value;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The year is parsed from the selected item's text, so a non-numeric entry throws
        // NumberFormatException.
        educationActivity.selectedYear = Integer.parseInt(educationActivity.spEFromYear.getSelectedItem().toString());
        // Clearing first stops years from earlier selections from piling up.
        educationActivity.displayItems.clear();
        int start = maxValue;
        // Years run downward from maxValue to selectedYear inclusive; e.g. 2020 and 2017 give 2020,
        // 2019, 2018, 2017. If selectedYear exceeds maxValue, the list stays empty.
        while (start >= educationActivity.selectedYear) {
            educationActivity.displayItems.add(Integer.toString(start));
            start = start - 1;
        }
        educationActivity.spEToYear.setAdapter(new EducationYearListAdapter(educationActivity, android.R.layout.simple_spinner_dropdown_item, educationActivity.displayItems, educationActivity.presentLabel));

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

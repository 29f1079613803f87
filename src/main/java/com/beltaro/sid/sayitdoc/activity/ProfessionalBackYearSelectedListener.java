/*
 * Rebuilds the to-year spinner each time a from-year is picked, so that it lists only the years
 * from startYear down to the chosen year.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;

class ProfessionalBackYearSelectedListener implements AdapterView.OnItemSelectedListener {
    final ProfessionalBackEditActivity activity;
    final int startYear;

    ProfessionalBackYearSelectedListener(ProfessionalBackEditActivity educationEditActivity, int startYear) {
        this.activity=educationEditActivity;
        this.startYear=startYear;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The year is read from the spinner's selected item, not from position; the item text must
        // parse as an int, or parseInt throws NumberFormatException.
        activity.selectedYear= Integer.parseInt(activity.fromYearSpinner.getSelectedItem().toString());
        activity.entries.clear();
        // With startYear 2020 and 2017 picked, entries becomes "2020", "2019", "2018", "2017"; a
        // pick later than startYear leaves entries empty.
        for (int i=startYear;i>=activity.selectedYear;i--){
            activity.entries.add(Integer.toString(i));
        }
        activity.toYearSpinner.setAdapter(new EducationYearListAdapter(activity, android.R.layout.simple_spinner_dropdown_item,activity.entries,activity.toYear));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

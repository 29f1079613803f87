/*
 * Keeps the to-year spinner of EductionAddActivity in step with the chosen from-year. Each
 * selection rebuilds displayItems from startYear down to that year and sets a fresh adapter on
 * spEductionAddToYear.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;

class YearSpinnerListener implements AdapterView.OnItemSelectedListener {
    final EductionAddActivity activity;
    final int startYear;

    YearSpinnerListener(EductionAddActivity activity, int startYear) {
        this.activity = activity;
        this.startYear = startYear;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The year is read from the spinner's selected item, not from position or id, so that item
        // must parse as an integer.
        activity.fromYearIndex = Integer.parseInt(activity.spEductionAddFromYear.getSelectedItem().toString());
        activity. displayItems.clear();
        // Example: startYear 2020 and from-year 2017 give 2020, 2019, 2018, 2017; a from-year
        // above startYear leaves the list empty.
        for (int i = startYear; i >= activity.fromYearIndex; i--) {

            activity.displayItems.add(Integer.toString(i));
        }

        // A new adapter is set on each change, passing the current presentLabel.
        activity.spEductionAddToYear.setAdapter(new EducationYearListAdapter(activity, android.R.layout.simple_spinner_dropdown_item, activity.displayItems, activity.presentLabel));


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}

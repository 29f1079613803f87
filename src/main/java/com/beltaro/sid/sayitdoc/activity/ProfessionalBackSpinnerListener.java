/*
 * Rebuilds the to-year spinner each time a from-year is chosen, so the to-year choices never fall
 * below the selected from-year.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;

class ProfessionalBackSpinnerListener implements AdapterView.OnItemSelectedListener {
  final ProfessinalBackAddActivity activity;
  /**
   * The highest year offered in the to-year list; the fill loop counts down from it.
   */
  final int position;

  ProfessionalBackSpinnerListener(ProfessinalBackAddActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
    // The year comes from the spinner's selected item rather than from pos. parseInt throws
    // NumberFormatException if that item's text is not a whole number.
    activity.selectedYear = Integer.parseInt(activity.fromYearSpinner.getSelectedItem().toString());
    activity.spinnerItems.clear();
    // Years run from the upper bound down to the selected from-year.
    for (int i = position; i >= activity.selectedYear; i--) {
      activity.spinnerItems.add(Integer.toString(i));
    }
    // A fresh adapter is set over the refilled spinnerItems, together with activity.presentLabel,
    // so the to-year spinner shows the new range.
    activity.toYearSpinner.setAdapter(
        new EducationYearListAdapter(activity, android.R.layout.simple_spinner_dropdown_item,
            activity.spinnerItems, activity.presentLabel));
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
  }
}

/*
 * Rebuilds the end-year spinner of ProfessionalBackgroundActivity whenever a start year is chosen.
 * The new list runs from the upper bound given at construction down to the chosen year, and the
 * activity's present label is passed to the adapter.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;

class ProfessionalBackgroundYearListener implements AdapterView.OnItemSelectedListener {
    final ProfessionalBackgroundActivity activity;
    final int fromYear;

    ProfessionalBackgroundYearListener(ProfessionalBackgroundActivity activity, int i) {
        this.activity = activity;
        this.fromYear = i;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        // The chosen year is parsed from the spinner's selected text and kept in the activity's
        // yearPosition.
        this.activity.yearPosition = Integer.parseInt(this.activity.fromYearSpinner.getSelectedItem().toString());
        this.activity.unusedItems.clear();
        // Offer only the years from the selected start year onwards
        int j = this.fromYear;
        while (j >= this.activity.yearPosition) {
            this.activity.unusedItems.add(Integer.toString(j));
            j--;
        }
        this.activity.toYearSpinner.setAdapter(new EducationYearListAdapter(this.activity, android.R.layout.simple_spinner_dropdown_item, this.activity.unusedItems, this.activity.presentLabel));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

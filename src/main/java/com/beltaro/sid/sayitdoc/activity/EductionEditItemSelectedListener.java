package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;

class EductionEditItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final EductionEditActivity activity;
    final int position;
    EductionEditItemSelectedListener(EductionEditActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The "from" year is read from the spinner's selected item, not from i, and must parse as
        // an integer.
        activity.selectedYear = Integer.parseInt(activity.spEductionEditFromYear.getSelectedItem().toString());
        // Refill the "to" years, counting down to the selected "from" year
        activity.displayItems.clear();
        // The list counts down from the fixed upper year to selectedYear. For example, 10 and 7 give
        // "10", "9", "8", "7". If selectedYear is greater than the upper year, the list is empty.
        for (int j = position; j >= activity.selectedYear; j--) {
            int toYear = j;
            activity.displayItems.add(Integer.toString(toYear));
        }
        activity.spEductionEditToYear.setAdapter(new EducationYearListAdapter(activity, android.R.layout.simple_spinner_dropdown_item, activity.displayItems, activity.toYear));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

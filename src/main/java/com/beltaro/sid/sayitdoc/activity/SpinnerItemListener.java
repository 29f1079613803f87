/*
 * Copies the chosen suggestion's text into the professional-background screen's companyEdit,
 * reaching it through the ProfessionalBackgroundSpinnerCallback that created this listener.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Puts the company picked from the suggestions into companyEdit, which is sent as free text.
 */
class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    final ProfessionalBackgroundSpinnerCallback callback;

    SpinnerItemListener(ProfessionalBackgroundSpinnerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        String selectedItem = (String) adapterView.getItemAtPosition(i);
        // Passing false to setText fills the field without filtering, so the suggestion dropdown
        // does not reopen for the chosen text.
        this.callback.activity.companyEdit.setText(selectedItem, false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

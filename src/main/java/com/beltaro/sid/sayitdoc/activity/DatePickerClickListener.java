/*
 * Opens a date picker for UserProfileEditActivity that starts at today and is limited to dates
 * before now. Today's year, month and day are first stored in the activity's selectedCountryPos,
 * selectedStatePos and selectedCityPos fields and then passed to the dialog. DateSetListener
 * receives this listener for the chosen date.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class DatePickerClickListener implements View.OnClickListener {

    final UserProfileEditActivity activity;

    DatePickerClickListener(UserProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        java.util.Calendar cale = java.util.Calendar.getInstance();
        this.activity.selectedCountryPos = cale.get(java.util.Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects; for example,
        // March is 2.
        this.activity.selectedStatePos = cale.get(java.util.Calendar.MONTH);
        this.activity.selectedCityPos = cale.get(java.util.Calendar.DATE);
        android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(
                this.activity,
                android.R.style.Theme_Holo_Light_Dialog,
                new com.beltaro.sid.sayitdoc.activity.DateSetListener(this),
                this.activity.selectedCountryPos,
                this.activity.selectedStatePos,
                this.activity.selectedCityPos
        );

        datePickerDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }
}

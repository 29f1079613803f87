/*
 * Writes the picked date into birthDateInput as month/day/year. One is added to the month because
 * DatePicker months start at 0, so 5 March 2020 arrives as month 2 and is shown as 3/5/2020.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener owner;

    DateSetListener(DatePickerClickListener ownerDatePickerClickListener) {
        this.owner = ownerDatePickerClickListener;
    }

    @Override
    public void onDateSet(DatePicker arg0, int year, int month, int date) {
        owner.activity.birthDateInput.setText((month + 1) + "/" + date + "/" + year);
    }
}

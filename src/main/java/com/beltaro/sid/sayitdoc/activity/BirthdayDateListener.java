/*
 * Writes the date picked in the dialog into the registration birth-date field as month/day/year.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayDateListener implements DatePickerDialog.OnDateSetListener {
    final Register register;

    BirthdayDateListener(Register register) {
        this.register = register;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        // DatePicker months run 0 to 11, so one is added: (2001, 5, 5) becomes 06/05/2001.
        String date = String.format("%02d/%02d/%d", (monthOfYear + 1), dayOfMonth, year);
        register.birthDateEdit.setText(date);
    }
}

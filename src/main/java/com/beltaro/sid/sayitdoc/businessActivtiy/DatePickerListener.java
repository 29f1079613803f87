/*
 * Date-set listener that writes the chosen date into BusinessDetailsActivity.dateInput as
 * month/day/year.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final BusinessDetailsActivity activity;

    DatePickerListener(BusinessDetailsActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // month is zero-based
        String dateDemo = String.format("%02d/%02d/%d", month + 1, day, year);
        // Example: month 0 and day 7 give "01/07/" followed by the unpadded year, since %02d pads
        // month and day to two digits.
        activity.dateInput.setText(dateDemo);
    }
}

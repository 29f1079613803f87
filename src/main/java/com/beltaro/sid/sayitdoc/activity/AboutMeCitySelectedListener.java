/*
 * Translates a spinner position back into a city id. It looks up the activity's cityList at
 * selection time, through the callback that installed it.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Writes the picked city's id into cityId. Position i must line up with the order of cityList.
 */
class AboutMeCitySelectedListener implements AdapterView.OnItemSelectedListener {
    final AboutMeCityListCallback parentCallback;

    AboutMeCitySelectedListener(AboutMeCityListCallback activity) {
        this.parentCallback = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // On selecting a spinner item
        String item = (String) adapterView.getItemAtPosition(i);
        // An index past the end of cityList throws IndexOutOfBoundsException, for example if
        // cityList is replaced by a shorter list while the spinner still shows the old names.
        this.parentCallback.activity.cityId = parentCallback.activity.cityList.get(i).getCityId();
    }

    /**
     * With no selection, cityId keeps its previous value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

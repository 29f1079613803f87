/*
 * Spinner listener that stores the chosen city's id in BusinessDetailsActivity.cityId, looking it
 * up by the selected position in cityItems.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;
import android.widget.AdapterView;

class BusinessTypeSelectListener implements AdapterView.OnItemSelectedListener{

    final BusinessTypeCallback parent;

    BusinessTypeSelectListener(BusinessTypeCallback parent){
        this.parent=parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item=(String) parent.getItemAtPosition(position);
        // position indexes cityItems directly, so cityItems must hold the same entries, in the
        // same order, as the spinner's name list.
        this.parent.activity.cityId= this.parent.activity.cityItems.get(position).getCityId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

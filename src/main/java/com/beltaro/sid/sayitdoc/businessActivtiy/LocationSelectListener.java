/*
 * Spinner listener that stores the chosen category's id in BusinessDetailsActivity.categoryId,
 * looking it up by the selected position in categoryItems.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;
import android.widget.AdapterView;

class LocationSelectListener implements AdapterView.OnItemSelectedListener{

    final LocationCallback parent;

    LocationSelectListener(LocationCallback parent){
        this.parent=parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item=(String) parent.getItemAtPosition(position);
        // position indexes categoryItems directly, so categoryNames and categoryItems must have
        // the same length and order.
        this.parent.activity.categoryId= this.parent.activity.categoryItems.get(position).getCategoryId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

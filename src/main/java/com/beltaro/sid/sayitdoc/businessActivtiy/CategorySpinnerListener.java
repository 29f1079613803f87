/*
 * Records the business category chosen in a spinner. It writes the id into
 * owner.activity.selectedCategoryId, reading it from owner.activity.categories at the selected
 * position.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;
import android.widget.AdapterView;

class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {

    final ProfileUpdateListCallback owner;

    CategorySpinnerListener(ProfileUpdateListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = (String)parent.getItemAtPosition(position);

        // position 0 is the placeholder entry
        if(position!=0){
            // Relies on categories being indexed like the spinner's entries, so position 3 reads
            // categories.get(3). A list shorter than the spinner throws IndexOutOfBoundsException.
            owner.activity.selectedCategoryId = owner.activity.categories.get(position).getCategoryId();

            // the place spinners keep their own values
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

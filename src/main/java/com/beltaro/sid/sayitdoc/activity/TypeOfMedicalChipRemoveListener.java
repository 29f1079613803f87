/*
 * Removes the chip at a fixed position from selectedTypes, offers its name again through typeNames
 * and typeAdapter, then refreshes both adapters.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

import com.robertlevonyan.views.chip.OnCloseClickListener;

class TypeOfMedicalChipRemoveListener implements OnCloseClickListener {
   final TypeOfMedicalActivity.ChipAdapter adapter;
    final int position;

    TypeOfMedicalChipRemoveListener(TypeOfMedicalActivity.ChipAdapter chipAdapter, int position) {
        this.adapter=chipAdapter;
        this.position=position;
    }

    @Override
    public void onCloseClick(View v) {
        // Both get(position) calls must run before remove(position), which shifts every later
        // entry down by one.
        adapter.activity.typeNames.add(adapter.activity.selectedTypes.get(position).getMedicalProfessional());
        adapter.activity.typeAdapter.add(adapter.activity.selectedTypes.get(position).getMedicalProfessional());
        adapter.activity.selectedTypes.remove(position);
        adapter.activity.chipAdapter.notifyDataSetChanged();
        adapter.activity.typeAdapter.notifyDataSetChanged();
    }
}

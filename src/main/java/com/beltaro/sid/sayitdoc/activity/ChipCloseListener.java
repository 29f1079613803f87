/*
 * Handles the close icon on one medical-type chip. It moves that entry's getMedicalProfessional
 * value out of selectedTypes and back into both suggestions and suggestionAdapter, then refreshes
 * both adapters.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class ChipCloseListener implements com.robertlevonyan.views.chip.OnCloseClickListener {
    final TypeOfMedicalEditActivity.MedicalTypeAdapter owner;
    final int position;

    ChipCloseListener(TypeOfMedicalEditActivity.MedicalTypeAdapter ownerMedicalTypeAdapter, int position) {
        this.owner = ownerMedicalTypeAdapter;
        this.position = position;
    }

    @Override
    public void onCloseClick(View view) {
        owner.activity.suggestions.add(owner.activity.selectedTypes.get(position).getMedicalProfessional());

        owner.activity.suggestionAdapter.add(owner.activity.selectedTypes.get(position).getMedicalProfessional());

        // The removal must come after both adds, because they read the entry at this position. The
        // refresh then rebinds the chips so their stored positions match again.
        owner.activity.selectedTypes.remove(position);
        owner.activity.chipAdapter.notifyDataSetChanged();
        owner.activity.suggestionAdapter.notifyDataSetChanged();
    }
}

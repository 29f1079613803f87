/*
 * Handles a pick from typeInput's suggestion dropdown. It finds the allTypes entry whose name
 * equals the typed text, ignoring case. For each suggestion with that same text, it adds a
 * MedicalProfessional chip built from that entry's id and the suggestion's wording. It then
 * removes the suggestion from the adapter and the list, and clears the input.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import app.model.MedicalProfessional;

class TypeOfMedicalItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TypeOfMedicalEditActivity activity;

    TypeOfMedicalItemClickListener(TypeOfMedicalEditActivity typeOfMedicalEditActivity) {
        this.activity = typeOfMedicalEditActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // allTypes must already be set by TypeOfMedicalAutoCompleteCallback before a pick, since
        // it is read here without a null check.
        for (int i = 0; i < this.activity.allTypes.size(); i++) {
            // The match compares against the input's current text, which the dropdown has already
            // filled with the picked suggestion.
            if (this.activity.allTypes.get(i).getMedicalProfessional().equalsIgnoreCase(this.activity.typeInput.getText().toString())) {
                // result unused; throws if the id is not numeric
                Integer.parseInt(this.activity.allTypes.get(i).getId());
                int j = 0;
                while (j < this.activity.suggestions.size()) {
                    if (this.activity.suggestions.get(j).equalsIgnoreCase(this.activity.typeInput.getText().toString())) {
                        // The id comes from allTypes and the label from suggestions. For example,
                        // typed text "cardiologist" matching an entry named "Cardiologist" yields
                        // a chip with that entry's id and the label "Cardiologist".
                        this.activity.selectedTypes.add(new MedicalProfessional(this.activity.allTypes.get(i).getId(), this.activity.suggestions.get(j)));
                        // chipAdapter must exist, which means TypeOfMedicalListCallback must have
                        // succeeded before any pick.
                        this.activity.chipAdapter.notifyDataSetChanged();
                        TypeOfMedicalEditActivity typeOfMedicalEditActivity = this.activity;
                        // Removing the suggestion from the adapter and the list means the same
                        // type cannot be offered again while this screen stays open.
                        typeOfMedicalEditActivity.suggestionAdapter.remove(typeOfMedicalEditActivity.suggestions.get(j));
                        this.activity.suggestions.remove(j);
                        this.activity.suggestionAdapter.notifyDataSetChanged();
                        this.activity.typeInput.setText("");
                    }
                    j++;
                }
            }
        }
    }
}

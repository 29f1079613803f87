/*
 * Turns the text chosen in the medical-type autocomplete into a selected chip. It finds the type
 * entry whose name matches the input, ignoring case, and then the matching display name. It adds a
 * MedicalProfessional pairing that entry's id with the name to selectedTypes and refreshes the
 * chip adapter. It then removes the name from the suggestion adapter and list, so it cannot be
 * offered again, and clears the input.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.AdapterView;

import app.model.MedicalProfessional;

class MedicalTypeItemClickListener implements AdapterView.OnItemClickListener {
  final TypeOfMedicalLoadCallback parent;

  MedicalTypeItemClickListener(TypeOfMedicalLoadCallback typeOfMedicalLoadCallback){
    parent = typeOfMedicalLoadCallback;
  }

  /**
   * The clicked position and id are not used; matching relies entirely on the text the
   * autocomplete has already put into typeInput.
   */
  @Override public void onItemClick(AdapterView<?> parent1, View view, int position, long id) {

    for (int i = 0; i < parent.activity.typeList.size(); i++) {
      if (parent.activity.typeList.get(i).getMedicalProfessional()
          .equalsIgnoreCase(parent.activity.typeInput.getText().toString())) {

        Integer.parseInt(parent.activity.typeList.get(i).getId());

        for (int j = 0; j < parent.activity.typeNames.size(); j++) {
          if (parent.activity.typeNames.get(j)
              .equalsIgnoreCase(parent.activity.typeInput.getText().toString())) {
            parent.activity.selectedTypes.add(
                new MedicalProfessional(parent.activity.typeList.get(i).getId(),
                    parent.activity.typeNames.get(j)));
            parent.activity.chipAdapter.notifyDataSetChanged();
            parent.activity.typeAdapter.remove(parent.activity.typeNames.get(j));
            parent.activity.typeNames.remove(j);
            parent.activity.typeAdapter.notifyDataSetChanged();
            parent.activity.typeInput.setText("");
          }
        }
      }
    }
  }
}

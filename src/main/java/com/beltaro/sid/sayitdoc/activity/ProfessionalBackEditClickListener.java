/*
 * Click handler for one row of the professional background list that opens
 * ProfessionalBackEditActivity prefilled with that entry. At click time it reads the entry at the
 * stored position from the activity's professions list. It then copies seven fields into intent
 * extras and starts the editor from the list activity.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class ProfessionalBackEditClickListener implements View.OnClickListener {

    final ProfessionalBackListActivity.ProfessionalBackAdapter adapter;
    /**
     * Index captured when the row was bound; if the list changes before the click, it can point at
     * a different entry or past the end.
     */
    final int position;

    ProfessionalBackEditClickListener(ProfessionalBackListActivity.ProfessionalBackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        android.content.Intent intent = new android.content.Intent(
                this.adapter.activity,
                com.beltaro.sid.sayitdoc.activity.ProfessionalBackEditActivity.class
        );

        // The editor can only read these values back with exactly the same key strings, including
        // the spelling and case shown here.
        intent.putExtra("profession_desination", this.adapter.activity.professions.get(this.position).getDesignation());
        intent.putExtra("profession_company", this.adapter.activity.professions.get(this.position).getCompany());
        intent.putExtra("profession_Location", this.adapter.activity.professions.get(this.position).getAddress());
        intent.putExtra("profession_from_year", this.adapter.activity.professions.get(this.position).getStart());
        intent.putExtra("profession_to_year", this.adapter.activity.professions.get(this.position).getEnd());
        intent.putExtra("profession_description", this.adapter.activity.professions.get(this.position).getDescription());
        intent.putExtra("profession_id", this.adapter.activity.professions.get(this.position).getProBackId());

        this.adapter.activity.startActivity(intent);
    }
}

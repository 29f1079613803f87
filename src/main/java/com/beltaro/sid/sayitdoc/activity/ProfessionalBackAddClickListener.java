/*
 * Click handler on ProfessionalBackListActivity that starts ProfessinalBackAddActivity with an
 * explicit intent and no extras. The list screen is not finished, so it stays beneath the new one.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ProfessionalBackAddClickListener implements android.view.View.OnClickListener {
    final ProfessionalBackListActivity activity;

    ProfessionalBackAddClickListener(ProfessionalBackListActivity professionalBackListActivity) {
        this.activity = professionalBackListActivity;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, ProfessinalBackAddActivity.class));
    }
}

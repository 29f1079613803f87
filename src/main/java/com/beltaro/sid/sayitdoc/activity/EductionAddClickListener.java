/*
 * Opens EductionAddActivity on top of the education list when its view is tapped, leaving the list
 * screen in the back stack.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class EductionAddClickListener implements View.OnClickListener {

    final EductionListActivity activity;

    EductionAddClickListener(EductionListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity,EductionAddActivity.class));
    }
}

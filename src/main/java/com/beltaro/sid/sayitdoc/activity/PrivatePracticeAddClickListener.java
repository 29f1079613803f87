/*
 * Opens PrivatePracticeAddActivity over the practice list when its view is tapped, keeping the
 * list screen in the back stack.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class PrivatePracticeAddClickListener implements View.OnClickListener {

    final PrivatePracticeListActivity activity;

    PrivatePracticeAddClickListener(PrivatePracticeListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity,PrivatePracticeAddActivity.class));
    }
}

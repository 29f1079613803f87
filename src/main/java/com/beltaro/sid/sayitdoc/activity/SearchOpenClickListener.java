/*
 * Opens SearchActivity from MainActivity through an explicit intent that carries no extras.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class SearchOpenClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}

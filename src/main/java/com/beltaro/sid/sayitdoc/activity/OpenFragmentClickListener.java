/*
 * Click handler that sends the main activity back to a newly built home feed screen.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

import app.feed.HomeFragment;

class OpenFragmentClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenFragmentClickListener(MainActivity mainActivity) {

        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {

        // The activity's currentFragment is set first, so that field matches the fragment that is
        // then shown.
        activity.currentFragment = new HomeFragment();
        activity.showFragment(activity.currentFragment);
    }
}

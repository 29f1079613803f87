/*
 * Turns a bottom-bar tab id into a new fragment and passes it to the owning BusinessMainActivity
 * through showFragment. Each recognised selection builds a fresh fragment instance rather than
 * reusing an earlier one.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.v4.app.Fragment;

import app.feed.NotificationFragment;
import app.business.ui.BusinessHomeFragment;
import app.business.ui.BusinessMenuFragment;
import app.business.ui.BusinessNotificationFragment;

import com.beltaro.sid.sayitdoc.R;
import com.roughike.bottombar.OnTabSelectListener;

class BottomTabSelectListener implements OnTabSelectListener {
    final BusinessMainActivity activity;
    /**
     * Holds the fragment built by the most recent recognised tab, and is overwritten on each
     * selection.
     */
    Fragment fragment;

    BottomTabSelectListener(BusinessMainActivity activity){

        this.activity=activity;
    }
    @Override
    public void onTabSelected(int tabId) {
        if (tabId == R.id.tab_home_business) {
            fragment = new BusinessHomeFragment();
        }
        else if (tabId == R.id.ic_message_business) {
            fragment = new NotificationFragment();
        }
        else if (tabId == R.id.tab_notification_business) {
            fragment = new BusinessNotificationFragment();
        }
        else if (tabId == R.id.ic_user_business) {
            fragment = new BusinessMenuFragment();
        }
        else {
            // An id outside the four known tabs returns before showFragment, so the screen already
            // shown stays in place.
            return;
        }
        activity.showFragment(fragment);
    }
}

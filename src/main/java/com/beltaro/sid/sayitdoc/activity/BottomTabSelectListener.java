/*
 * Swaps the main screen's fragment when a bottom-bar tab is tapped again. The home,
 * friend-request, notification and user tabs each get a fresh fragment, which is stored in the
 * activity's currentFragment and passed to showFragment. Other ids leave the screen as it is.
 */
package com.beltaro.sid.sayitdoc.activity;

import app.feed.FriendRequestFragment;
import app.feed.HomeFragment;
import app.feed.MenuFragment;
import app.feed.NotificationFragment;

import com.beltaro.sid.sayitdoc.R;

class BottomTabSelectListener implements com.roughike.bottombar.OnTabReselectListener {
    final MainActivity activity;

    BottomTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReSelected(int id) {
        // Each match builds a new fragment instance instead of reusing the old one, so the
        // reselected tab starts from a fresh state.
        if (id == R.id.tab_home) {
            activity.currentFragment = new HomeFragment();
        } else if (id == R.id.tab_friend_req) {
            activity.currentFragment = new FriendRequestFragment();
        } else if (id == R.id.tab_notification) {
            activity.currentFragment = new NotificationFragment();
        } else if (id == R.id.ic_message || id != R.id.ic_user) {
            // the message tab and unknown tabs keep the current fragment
            return;
        } else {
            // Reached only when id equals ic_user, because every other value has already matched a
            // tab above or returned.
            activity.currentFragment = new MenuFragment();
        }
        // Shared by the three tab branches and the user branch, so a newly added tab only needs to
        // set currentFragment.
        activity.showFragment(activity.currentFragment);
    }
}

/*
 * Maps a bottom-bar tab id to the fragment MainActivity should show, stores it in the activity's
 * currentFragment and then passes it to showFragment.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.util.Log;

import com.beltaro.sid.sayitdoc.R;
import com.roughike.bottombar.OnTabSelectListener;

import app.feed.FriendRequestFragment;
import app.feed.HomeFragment;
import app.feed.MenuFragment;
import app.feed.NotificationFragment;

class BottomTabListener implements OnTabSelectListener {
    final MainActivity activity;

    BottomTabListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onTabSelected(int tabId) {
        // The home tab first calls loadProfile, then picks a fragment from the launching intent's
        // "flag" extra. No extra gives NotificationFragment. "FirebasePushService", in any case,
        // returns before a fragment is made or shown. Any other value gives HomeFragment. The
        // extra is copied into sessionId before that check.
        if (tabId == R.id.tab_home) {
            this.activity.loadProfile();
            if (this.activity.getIntent().getStringExtra("flag") == null) {
                this.activity.currentFragment = new NotificationFragment();
            } else {
                this.activity.sessionId = this.activity.getIntent().getStringExtra("flag");
                Log.e("test", this.activity.sessionId);
                if (this.activity.getIntent().getStringExtra("flag").equalsIgnoreCase("FirebasePushService")) {
                    return;
                }
                this.activity.currentFragment = new HomeFragment();
            }
        } else if (tabId == R.id.tab_friend_req) {
            this.activity.currentFragment = new FriendRequestFragment();
        } else if (tabId == R.id.tab_notification) {
            this.activity.currentFragment = new NotificationFragment();
        } else if (tabId != R.id.ic_message && tabId == R.id.ic_user) {
            this.activity.currentFragment = new MenuFragment();
        } else {
            // The message tab, and any id not matched above, ends here without changing the shown
            // fragment.
            return;
        }
        this.activity.showFragment(this.activity.currentFragment);
    }
}

/*
 * Chooses which fragment MyProfileActivity shows for the selected tab. Position 0 gives a
 * ProfileFragment, 1 a FriendListFragment, and any other position a TimelineFragment. Selecting a
 * tab delegates to the reselect handler, so both events build a new fragment and pass it to
 * activity.showFragment.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import app.feed.FriendListFragment;
import app.feed.ProfileFragment;
import app.feed.TimelineFragment;

/**
 * Builds a fragment when a tab is selected or reselected. Unselecting a tab does nothing
 * here.
 */
class MyProfileTabListener implements TabLayout.OnTabSelectedListener {

    /*
    ===============================================================================================
    Variables
    ===============================================================================================
    */

    private Fragment fragment;


    final MyProfileActivity activity;

    MyProfileTabListener(MyProfileActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Delegating here means the first selection and every later reselection each create a
        // fresh fragment instance.
        onTabReselected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {


        if (tab.getPosition() == 0) {

            // equals is called on myAccessKey, so it must be non-null; the user's own key is
            // passed when it matches profileAccessKey.
            if (activity.myAccessKey.equals(activity.profileAccessKey)) {
                fragment = new ProfileFragment(activity.myAccessKey);
            } else {
                fragment = new ProfileFragment(activity.profileAccessKey);

            }


        }

        else if (tab.getPosition() == 1) {

            if (activity.myAccessKey.equals(activity.profileAccessKey)) {
                fragment = new FriendListFragment(activity.myAccessKey);
            } else {
                fragment = new FriendListFragment(activity.profileAccessKey);

            }


        }

        else {

            if (activity.myAccessKey.equals(activity.profileAccessKey)) {
                fragment = new TimelineFragment(activity.myAccessKey);
            } else {
                fragment = new TimelineFragment(activity.profileAccessKey);

            }
        }

        // Each branch above assigns fragment, so a newly built fragment is always handed over
        // here.
        activity.showFragment(fragment);

    }
}

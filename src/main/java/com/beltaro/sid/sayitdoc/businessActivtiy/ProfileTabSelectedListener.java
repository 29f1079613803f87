/*
 * Maps the selected tab of BusinessProfileActivity to a new fragment built from businessAccessKey
 * and userTag. Position 0 shows the profile, 1 the timeline, 2 the friends, and any other position
 * the employees fragment. Unlike ProfileTabChangeListener, it has a timeline tab and a fallback
 * branch.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.TabLayout;

import app.business.ui.BusinessProfileFragment;
import app.business.ui.BusinessTimelineFragment;
import app.business.ui.EmployeesFragment;
import app.business.ui.FriendsFragment;

class ProfileTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final BusinessProfileActivity activity;

    ProfileTabSelectedListener(BusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            activity.showFragment(new BusinessProfileFragment(activity.businessAccessKey,activity.userTag));
        } else if (tab.getPosition() == 1) {
            activity.showFragment(new BusinessTimelineFragment(activity.businessAccessKey,activity.userTag));
        }else if(tab.getPosition()==2){
            activity.showFragment(new FriendsFragment(activity.businessAccessKey,activity.userTag));
        }
        else{
            // The else catches position 3 and any higher position, so every extra tab would show
            // the employees fragment.
            activity.showFragment(new EmployeesFragment(activity.businessAccessKey,activity.userTag));
        }

    }

    /**
     * Does nothing. Fragments change only through onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting leaves the current fragment in place.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

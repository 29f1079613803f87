/*
 * Swaps BusinessProfileActivity's shown fragment when a tab is chosen, building the new fragment
 * with the activity's businessAccessKey and userTag. Positions 0, 1 and 2 map to the profile,
 * friends and employees fragments, and any other position changes nothing.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.TabLayout;

import app.business.ui.BusinessProfileFragment;
import app.business.ui.EmployeesFragment;
import app.business.ui.FriendsFragment;

class ProfileTabChangeListener implements TabLayout.OnTabSelectedListener {

    final BusinessProfileActivity activity;

    ProfileTabChangeListener(BusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            // A fresh fragment instance is created each time this tab is selected.
            activity.showFragment(new BusinessProfileFragment(activity.businessAccessKey,activity.userTag));
        } else if (tab.getPosition() == 1) {
            activity.showFragment(new FriendsFragment(activity.businessAccessKey,activity.userTag));
        }else if(tab.getPosition()==2){
            activity.showFragment(new EmployeesFragment(activity.businessAccessKey,activity.userTag));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does not rebuild its fragment.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

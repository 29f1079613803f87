package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.TabLayout;

import app.business.ui.BusinessProfileFragment;
import app.business.ui.EmployeesFragment;
import app.business.ui.FriendsFragment;

/**
 * Three-tab mapping with no timeline: 0 profile, 1 friends, 2 employees.
 */
class ProfileTabChangeListener implements TabLayout.c_2 {

    final BusinessProfileActivity activity;

    ProfileTabChangeListener(BusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        if (tab.c() == 0) {
            activity.showFragment(new BusinessProfileFragment(activity.businessAccessKey,activity.userTag));
        } else if (tab.c() == 1) {
            activity.showFragment(new FriendsFragment(activity.businessAccessKey,activity.userTag));
        }else if(tab.c()==2){
            // Positions beyond 2 match no branch and leave the current fragment in place.
            activity.showFragment(new EmployeesFragment(activity.businessAccessKey,activity.userTag));
        }
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }
}

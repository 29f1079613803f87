package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;

import app.business.model.BusinessDetail;

import f.u;

/**
 * On click, follows the business whose access key is read from the response captured at bind time.
 */
class FollowClickListener implements View.OnClickListener {

    final ProfileLoadCallback owner;
    final u response;

    FollowClickListener(ProfileLoadCallback owner, u response) {
        this.owner = owner;this.response = response;
    }

    @Override
    public void onClick(View v) {
        owner.activity.followBusiness(((BusinessDetail) response.a()).getBusiAccessKey());
    }
}

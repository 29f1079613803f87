/*
 * Turns a click into an unfollow request. It passes the business access key from the
 * BusinessDetail body of the profile response that ProfileLoadCallback supplied.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;

import app.business.model.BusinessDetail;

import retrofit2.Response;

class UnfollowClickListener implements View.OnClickListener {

    final ProfileLoadCallback owner;
    final Response response;

    UnfollowClickListener(ProfileLoadCallback owner, Response response) {
        this.owner = owner;this.response = response;
    }

    @Override
    public void onClick(View v) {
        // The cast reads the body kept from the load that created this listener, not a fresher
        // one.
        owner.activity.unfollowBusiness(((BusinessDetail) response.body()).getBusiAccessKey());
    }
}

/*
 * Turns a click into a follow request. It passes the business access key read from the
 * BusinessDetail body of the profile response that ProfileLoadCallback handed it.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;

import app.business.model.BusinessDetail;

import retrofit2.Response;

class FollowClickListener implements View.OnClickListener {

    final ProfileLoadCallback owner;
    final Response response;

    FollowClickListener(ProfileLoadCallback owner, Response response) {
        this.owner = owner;this.response = response;
    }

    @Override
    public void onClick(View v) {
        // The raw Response is cast back to BusinessDetail. Its body is the one from the load that
        // created this listener.
        owner.activity.followBusiness(((BusinessDetail) response.body()).getBusiAccessKey());
    }
}

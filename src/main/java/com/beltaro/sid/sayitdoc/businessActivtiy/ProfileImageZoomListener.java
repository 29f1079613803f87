package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.Intent;
import android.view.View;

import app.business.model.BusinessDetail;

import com.beltaro.sid.sayitdoc.activity.ZoomImageActivity;

import f.u;

/**
 * Opens ZoomImageActivity for the profile image taken from the captured response. The image is
 * passed as the "link" extra and may be null.
 */
class ProfileImageZoomListener implements View.OnClickListener {

    final ProfileLoadCallback owner;
    final u response;

    ProfileImageZoomListener(ProfileLoadCallback owner, u response) {
        this.owner = owner;this.response = response;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent(owner.activity, ZoomImageActivity.class).putExtra("link",
                ((BusinessDetail) response.a()).getImage()));
    }
}

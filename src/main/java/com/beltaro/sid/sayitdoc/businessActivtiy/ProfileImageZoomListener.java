/*
 * Opens ZoomImageActivity on click, passing the image address from the BusinessDetail body under
 * the extra key "link".
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.Intent;
import android.view.View;

import app.business.model.BusinessDetail;

import com.beltaro.sid.sayitdoc.activity.ZoomImageActivity;

import retrofit2.Response;

class ProfileImageZoomListener implements View.OnClickListener {

    final ProfileLoadCallback owner;
    final Response response;

    ProfileImageZoomListener(ProfileLoadCallback owner, Response response) {
        this.owner = owner;this.response = response;
    }

    @Override
    public void onClick(View view) {
        // The body is cast from the Response kept since the profile load, so the link is the
        // address from that load. When getImage() returned null, the extra is null.
        owner.activity.startActivity(new Intent(owner.activity, ZoomImageActivity.class).putExtra("link",
                ((BusinessDetail) response.body()).getImage()));
    }
}

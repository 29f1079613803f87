/*
 * Opens ZoomImageActivity with the image of the first entry in the profile activity's userList as
 * the "link" extra. userList must hold at least one entry by the time of the tap.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class ImageOpenListener implements View.OnClickListener {
    final ActivityProfileCallback owner;

    ImageOpenListener(ActivityProfileCallback ownerActivityProfileCallback) {
        this.owner = ownerActivityProfileCallback;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity, ZoomImageActivity.class).putExtra("link", owner.activity.userList.get(0).getImage()));
    }
}

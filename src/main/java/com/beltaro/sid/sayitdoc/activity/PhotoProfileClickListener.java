/*
 * Starts the activity's permission check when the profile photo view is tapped.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class PhotoProfileClickListener implements View.OnClickListener {

    final AddPhotoProfileActivity activity;

    PhotoProfileClickListener(AddPhotoProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPermissions();
    }
}

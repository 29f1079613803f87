/*
 * Forwards the image picker's two choices to MyProfileActivity, camera to openProfilePicker and
 * gallery to openProfileGallery, with no logic of its own.
 */
package com.beltaro.sid.sayitdoc.activity;

import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity.ImagePickerListener;

class MyProfileImagePickerListener implements ImagePickerListener {
    final MyProfileActivity activity;

    MyProfileImagePickerListener(MyProfileActivity myProfileActivity) {
        this.activity = myProfileActivity;
    }

    @Override
    public void onCameraSelected() {
        this.activity.openProfilePicker();
    }

    @Override
    public void onGallerySelected() {
        this.activity.openProfileGallery();
    }
}

/*
 * Forwards the picker's camera and gallery choices to openCoverImagePicker() and
 * openCoverGalleryPicker() on BusinessProfileActivity. It is the cover counterpart of
 * ProfileGalleryPickerListener.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;

class ProfileImagePickerListener implements ImagePickerActivity.ImagePickerListener {

    final BusinessProfileActivity activity;

    ProfileImagePickerListener(BusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraSelected() {
        activity.openCoverImagePicker();
    }

    @Override
    public void onGallerySelected() {
        activity.openCoverGalleryPicker();
    }
}

/*
 * Forwards the picker's camera and gallery choices to openProfileImagePicker() and
 * openProfileGalleryPicker() on BusinessProfileActivity. ProfileImagePickerListener does the same
 * for the cover methods.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;

class ProfileGalleryPickerListener implements ImagePickerActivity.ImagePickerListener {

    final BusinessProfileActivity activity;

    ProfileGalleryPickerListener(BusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraSelected() {
       activity.openProfileImagePicker();
    }

    @Override
    public void onGallerySelected() {
        activity.openProfileGalleryPicker();
    }
}

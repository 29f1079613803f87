/*
 * Forwards the camera or gallery choice from ImagePickerActivity to BusinessUserPhotoUpload, which
 * opens the matching picker.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;

class PhotoPickerCallback implements ImagePickerActivity.ImagePickerListener {
    final BusinessUserPhotoUpload activity;

    PhotoPickerCallback(BusinessUserPhotoUpload activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraSelected() {
        activity.openCameraPicker();
    }

    @Override
    public void onGallerySelected() {
        activity.openGalleryPicker();
    }
}

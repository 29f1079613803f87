/*
 * Forwards the image picker's two choices to the profile-photo activity. Picking the camera calls
 * openCamera, and picking the gallery calls openGallery.
 */
package com.beltaro.sid.sayitdoc.activity;

import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;

class AddPhotoPickerListener implements ImagePickerActivity.ImagePickerListener{
  final AddPhotoProfileActivity activity;

  AddPhotoPickerListener(AddPhotoProfileActivity activity) {
    this.activity  = activity;
  }

  @Override public void onCameraSelected() {
   activity.openCamera();
  }

  @Override public void onGallerySelected() {
    activity.openGallery();
  }
}

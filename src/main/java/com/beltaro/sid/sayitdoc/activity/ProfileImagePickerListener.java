/*
 * Routes the image picker's choice back to MyProfileActivity: a camera selection calls
 * openCoverPicker() and a gallery selection calls openCoverGallery(). No state is kept beyond the
 * activity reference.
 */
package com.beltaro.sid.sayitdoc.activity;

import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;

class ProfileImagePickerListener implements ImagePickerActivity.ImagePickerListener {
    final MyProfileActivity profileActivity;

    ProfileImagePickerListener(MyProfileActivity activity) {
        profileActivity = activity;
    }

    @Override
    public void onCameraSelected() {
        profileActivity.openCoverPicker();
    }

    @Override
    public void onGallerySelected() {
        profileActivity.openCoverGallery();
    }

}

/*
 * Reacts to the result of the multi-permission request made for the profile photo. If every
 * permission is granted, it opens the activity's image picker options. If any permission is
 * permanently denied, it opens the settings dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PhotoPermissionListener implements MultiplePermissionsListener {

    final AddPhotoProfileActivity activity;

    PhotoPermissionListener(AddPhotoProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()){
            activity.showImagePickerOptions();
        }
        // This is checked separately from the grant; if a permission is denied but not
        // permanently, neither call runs and nothing is shown.
        if (report.isAnyPermissionPermanentlyDenied()){
            activity.showSettingsDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Re-asks at once instead of showing a custom explanation first.
        token.continuePermissionRequest();
    }
}

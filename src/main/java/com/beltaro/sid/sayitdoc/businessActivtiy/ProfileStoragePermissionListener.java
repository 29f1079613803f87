/*
 * Handles Dexter's multi-permission report for BusinessProfileActivity. A full grant calls
 * chooseProfileImageSource(), and any permanent denial calls showPermissionRationaleDialog().
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class ProfileStoragePermissionListener implements MultiplePermissionsListener {

    final BusinessProfileActivity activity;

    ProfileStoragePermissionListener(BusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
           // A partial grant with nothing permanently denied does nothing.
           activity.chooseProfileImageSource();
        }

        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
           activity.showPermissionRationaleDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Skips any rationale and continues the request straight away.
        token.continuePermissionRequest();
    }
}

/*
 * Receives a multi-permission report from Dexter for BusinessProfileActivity. When every
 * permission is granted it calls chooseCoverImageSource(), and when any permission is permanently
 * denied it calls showPermissionSettingsDialog().
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class ProfileCameraPermissionListener implements MultiplePermissionsListener {

    final BusinessProfileActivity activity;

    ProfileCameraPermissionListener(BusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
            // A partial grant does nothing here unless some permission is also permanently denied.
            activity.chooseCoverImageSource();
        }

        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionSettingsDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request without showing any rationale, so it goes straight on to the
        // system prompt.
        token.continuePermissionRequest();
    }
}

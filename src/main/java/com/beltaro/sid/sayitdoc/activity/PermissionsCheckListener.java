/*
 * Receives the Dexter result for the profile screen's permission request. When every permission is
 * granted it opens the profile camera, and when any permission is permanently denied it asks the
 * activity to show its rationale dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PermissionsCheckListener implements MultiplePermissionsListener {
    final MyProfileActivity activity;

    PermissionsCheckListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.openProfileCamera();
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionRationaleDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing lets the system prompt appear again without showing a custom explanation
        // first.
        token.continuePermissionRequest();
    }
}

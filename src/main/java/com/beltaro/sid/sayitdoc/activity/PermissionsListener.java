/*
 * Reacts to a Dexter multi-permission check started from MyProfileActivity. A full grant opens the
 * cover camera, and a permanent denial offers the settings dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PermissionsListener implements MultiplePermissionsListener {
    final MyProfileActivity profileActivity;

    PermissionsListener(MyProfileActivity ref) {
        profileActivity = ref;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            profileActivity.openCoverCamera();
        }
        // This is checked separately from the grant test, so a report with some permissions
        // denied, but none permanently, takes neither action.
        if (report.isAnyPermissionPermanentlyDenied()) {
            profileActivity.showPermissionSettingsDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request straight away without showing any rationale.
        token.continuePermissionRequest();
    }
}

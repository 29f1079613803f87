/*
 * Receives Dexter's result for the photo permissions of BusinessUserPhotoUpload. When every
 * requested permission is granted it starts image picking, and when any permission is permanently
 * denied it asks the activity to show its permission dialog.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PhotoPermissionListener implements MultiplePermissionsListener {
    final BusinessUserPhotoUpload activity;

    PhotoPermissionListener(BusinessUserPhotoUpload activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {



        // These are two separate checks; a partial grant with nothing permanently denied triggers
        // neither.
        if(report.areAllPermissionsGranted())
        {

            activity.pickImage();
        }

        // A permanent denial cannot be asked again through the system prompt, so the activity's
        // own dialog is used instead.
        if(report.isAnyPermissionPermanentlyDenied())
        {

            activity.showPermissionDialog();
        }
    }

    /**
     * No rationale is shown here; the request goes on.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}

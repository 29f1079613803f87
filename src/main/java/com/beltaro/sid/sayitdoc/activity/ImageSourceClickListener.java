/*
 * Starts the image source chosen in RegisterActivity's dialog. The request code tells the
 * activity's onActivityResult which source a result came from.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Item of the "Select Image" dialog: 0 takes a picture with the camera (request code 1), 1 picks
 * one from the gallery (request code 3). Both results are cropped in onActivityResult.
 */
class ImageSourceClickListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;

    ImageSourceClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any index other than 0 falls to the gallery branch, so the dialog's items must list the
        // camera first and the gallery second.
        if (which == 0) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
        } else {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 3);
        }
    }
}

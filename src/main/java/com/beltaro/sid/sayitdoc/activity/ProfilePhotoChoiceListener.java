/*
 * Maps a choice in the photo source dialog to ProfilePhotoChangeActivity: camera, gallery, or
 * cancel, which also closes the activity.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class ProfilePhotoChoiceListener implements DialogInterface.OnClickListener {

    final CharSequence[] items;
    final ProfilePhotoChangeActivity activity;

    ProfilePhotoChoiceListener(ProfilePhotoChangeActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Choices are matched by label text, so items must be Strings with exactly these texts. An
        // unmatched label does nothing.
        if (items[item].equals("Take Photo")) {
            activity.openCamera();
        } else if (items[item].equals("Choose from Gallery")) {
            activity.openGallery();
        } else if (items[item].equals("Cancel")) {
            dialog.dismiss();
            activity.finish();
        }
    }
}

/*
 * Acts on the photo dialog's chosen item by comparing its label. It calls the activity's camera or
 * gallery method, or dismisses the dialog.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.DialogInterface;

class PhotoChoiceClickListener implements DialogInterface.OnClickListener {

    final AddPostPhotoClickListener owner;
    final CharSequence[] options;

    PhotoChoiceClickListener(AddPostPhotoClickListener owner, CharSequence[] options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Matches by label, not index, so these labels must stay equal to those in
        // AddPostPhotoClickListener's options array. A label that matches none of them does
        // nothing.
        if (options[item].equals("Take Photo"))
        {
            owner.activity.launchCamera();
        }
        else if (options[item].equals("Choose from Gallery"))
        {
            owner.activity.openGallery();
        }
        else if (options[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}

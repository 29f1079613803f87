/*
 * Acts on the item picked in the photo-source dialog by comparing its label. "Take Photo" calls
 * openCamera, "Choose from Gallery" calls pickImageFromGallery, and "Cancel" dismisses the dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class PhotoChoiceClickListener implements DialogInterface.OnClickListener {
  final PhotoChooserClickListener parent;
  final CharSequence[] items;

  PhotoChoiceClickListener(PhotoChooserClickListener photoChooserClickListener,
      CharSequence[] items1) {
    parent = photoChooserClickListener;
    items = items1;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The index which points into the same array the dialog displays, so these labels must stay
    // identical to the ones PhotoChooserClickListener builds. A label that matches none of them
    // does nothing.
    if (items[which].equals("Take Photo")) {
      parent.activity.openCamera();
    } else if (items[which].equals("Choose from Gallery")) {
      parent.activity.pickImageFromGallery();
    } else if (items[which].equals("Cancel")) {
      dialog.dismiss();
    }
  }
}

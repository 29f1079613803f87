/*
 * Shows a titled dialog listing three photo sources for AddPostActivity and hands the picked item
 * to PhotoChoiceClickListener.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

class PhotoChooserClickListener implements View.OnClickListener {
  final AddPostActivity activity;

  PhotoChooserClickListener(AddPostActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    final CharSequence[] items = { "Take Photo", "Choose from Gallery", "Cancel" };
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("Choose Photo!");
    // The same items array goes to the handler, so it can turn the clicked index back into its
    // label and choose the action from it.
    builder.setItems(items, new PhotoChoiceClickListener(this, items));
    builder.show();
  }
}

/*
 * Opens a three-choice photo dialog when its view is clicked. PhotoChoiceClickListener receives
 * the choice and calls back into the stored BusinessAddPostActivity.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.view.View;

class AddPostPhotoClickListener implements View.OnClickListener {

    final BusinessAddPostActivity activity;

    AddPostPhotoClickListener(BusinessAddPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same array goes to the dialog and to PhotoChoiceClickListener, so the clicked index
        // maps back to the label that listener compares.
        final CharSequence[] options = { "Take Photo", "Choose from Gallery","Cancel" };
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        builder.setTitle("Choose Photo!");
        builder.setItems(options,new PhotoChoiceClickListener(this,options));
        builder.show();
    }
}

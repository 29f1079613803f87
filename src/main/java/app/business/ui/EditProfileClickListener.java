/*
 * Opens the BusinessProfileUpdate activity from the profile fragment's activity when clicked, and
 * passes no extras in the intent.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileUpdate;

class EditProfileClickListener implements View.OnClickListener {
    final BusinessProfileFragment fragment;

    EditProfileClickListener(BusinessProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), BusinessProfileUpdate.class));
    }
}

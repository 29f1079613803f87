package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileActivity;

/**
 * This class behaves the same as BusinessProfileTapListener.
 */
class BusinessProfileClickListener implements View.OnClickListener {

    /**
     * Opens the profile of the business whose access key is stored in the business preferences.
     *
     * @see BusinessProfileActivity
     */

    final BusinessMenuFragment fragment;

    BusinessProfileClickListener(BusinessMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), BusinessProfileActivity.class);
        // An empty key is sent when the business preferences hold none.
        intent.putExtra("busi_access_key", fragment.businessPrefs.getString("busi_access_key", ""));
        // The opened profile is always marked as a business profile.
        intent.putExtra("user_tag", "business_tag");
        fragment.startActivity(intent);
    }
}

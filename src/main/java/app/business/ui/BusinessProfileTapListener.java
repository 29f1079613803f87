package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileActivity;

/**
 * This class behaves the same as BusinessProfileClickListener.
 */
class BusinessProfileTapListener implements View.OnClickListener {

    /**
     * Opens the profile of the business whose access key is stored in the business preferences.
     *
     * @see BusinessProfileActivity
     */
    final BusinessMenuFragment fragment;

    BusinessProfileTapListener(BusinessMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), BusinessProfileActivity.class);
        // An empty key is sent when the business preferences hold none.
        intent.putExtra("busi_access_key", fragment.businessPrefs.getString("busi_access_key", ""));
        intent.putExtra("user_tag", "business_tag");
        fragment.startActivity(intent);
    }
}

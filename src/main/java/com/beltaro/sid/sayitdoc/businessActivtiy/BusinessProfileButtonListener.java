/*
 * Click handler that opens BusinessProfileActivity for the activity's own business, passing its
 * accessKey and a "business_tag" user tag as extras.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.Intent;
import android.view.View;

class BusinessProfileButtonListener implements View.OnClickListener {
    final BusinessMainActivity activity;

    BusinessProfileButtonListener(BusinessMainActivity activity){
        this.activity=activity;
    }


    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity,BusinessProfileActivity.class);
        // accessKey is read when the click happens, not when the listener is built, so a value the
        // activity sets later is still sent.
        intent.putExtra("busi_access_key", activity.accessKey);
        intent.putExtra("user_tag","business_tag");
        activity.startActivity(intent);
    }

}

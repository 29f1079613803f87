/*
 * Row click handler: tapping a business row searches businesses using the access key of the
 * business at the stored position in the activity's list.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class BusinessListClickListener implements View.OnClickListener {
    final BusinessListActivity.BusinessListAdapter holder;
    /**
     * Fixed when the listener is created, so it must still be a valid index into businesses at
     * click time.
     */
    final int position;
    BusinessListClickListener(BusinessListActivity.BusinessListAdapter holder, int position) {
        this.holder=holder;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        BusinessListActivity activity = holder.activity;
        activity.searchBusinesses(activity.businesses.get(position).getBusiAccessKey());
    }
}

/*
 * Row click handler that starts BusinessProfileActivity with the sender access key, user name and
 * "business_tag" of the like entry at its stored position in BusinessLikeListActivity.likes.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.Intent;
import android.view.View;

class LikeBusinessNameClickListener implements View.OnClickListener {
    final BusinessLikeListActivity.LikeAdapter adapter;
    /**
     * Captured when the adapter builds the listener; likes.get(position) throws if the list has
     * shrunk below this index by the time of the click.
     */
    final int position;

    LikeBusinessNameClickListener(BusinessLikeListActivity.LikeAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, BusinessProfileActivity.class);
        intent.putExtra("busi_access_key", adapter.activity.likes.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name", adapter.activity.likes.get(position).getUserName());
        intent.putExtra("user_tag","business_tag");
        adapter.activity.startActivity(intent);

    }
}

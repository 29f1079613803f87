/*
 * Click handler that opens MyProfileActivity for the like entry at a stored position, passing that
 * entry's sender access key as "send_accesskey" and its user name as "tolbar_name", with no user
 * tag.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class LikeUserProfileClickListener implements View.OnClickListener {
    final BusinessLikeListActivity.LikeAdapter adapter;
    /**
     * Captured once; the matching entry is fetched from adapter.activity.likes on every click, so
     * it follows the list's current contents.
     */
    final int position;

    LikeUserProfileClickListener(BusinessLikeListActivity.LikeAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, MyProfileActivity.class);
        intent.putExtra("send_accesskey", adapter.activity.likes.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name", adapter.activity.likes.get(position).getUserName());
        adapter.activity.startActivity(intent);
    }
}

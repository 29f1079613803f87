/*
 * Starts MyProfileActivity for one row of the shared list. The row's sender access key is handed
 * over under send_accesskey and its user name under tolbar_name.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class ShareItemTapListener implements View.OnClickListener {

    final ShareListActivity.LikeListAdapter adapter;
    final int position;

    ShareItemTapListener(ShareListActivity.LikeListAdapter adapter,int position){
        this.adapter = adapter;
        // This index is applied to shareList at tap time, so if the list has changed since then,
        // get(position) can return another entry or throw.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent profile = new Intent(adapter.shareListActivity,MyProfileActivity.class);
        profile.putExtra("send_accesskey",adapter.shareListActivity.shareList.get(position).getSendAccessKey());
        profile.putExtra("tolbar_name",adapter.shareListActivity.shareList.get(position).getUserName());
        adapter.shareListActivity.startActivity(profile);
    }
}

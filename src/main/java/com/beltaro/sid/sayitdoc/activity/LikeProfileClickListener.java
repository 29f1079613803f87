/*
 * Opens MyProfileActivity for one item of the host activity's likeItems, sending that item's
 * access key and user name as the extras the profile screen reads.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class LikeProfileClickListener implements View.OnClickListener {
    final LikeTotalActivity.LikeAdapter adapter;
    final int position;

    LikeProfileClickListener(LikeTotalActivity.LikeAdapter adapter, int position) {
        this.adapter = adapter;
        // Only the index is kept; the item is looked up at click time.
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, MyProfileActivity.class);
        intent.putExtra("send_accesskey", adapter.activity.likeItems.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name", adapter.activity.likeItems.get(position).getUserName());
        adapter.activity.startActivity(intent);
    }
}

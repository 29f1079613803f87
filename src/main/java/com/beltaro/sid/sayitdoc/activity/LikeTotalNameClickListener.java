/*
 * Per-row click handler made by LikeTotalActivity.LikeAdapter. It reaches the activity through the
 * adapter's activity field and reads the liker from likeItems when the row is tapped.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the profile of the liker at the captured position, passing the access key and the name.
 */
class LikeTotalNameClickListener implements View.OnClickListener {
    final int position;
    final LikeTotalActivity.LikeAdapter activity;

    LikeTotalNameClickListener(LikeTotalActivity.LikeAdapter activity,int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the row is bound. likeItems must still hold that index at click
        // time or get() throws.
        Intent intent = new Intent(this.activity.activity, MyProfileActivity.class);
        // Both extras come from the same list entry, read by the same index.
        intent.putExtra("send_accesskey", this.activity.activity.likeItems.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name", this.activity.activity.likeItems.get(position).getUserName());

        this.activity.activity.startActivity(intent);
    }
}

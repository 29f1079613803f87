package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class LikeTotalClickListener implements View.OnClickListener {
    final SeeAllPostLoadCallback holder;

    LikeTotalClickListener(SeeAllPostLoadCallback seeAllPostLoadCallback) {
        this.holder = seeAllPostLoadCallback;
    }

    @Override
    public void onClick(View v) {
        // Always uses the first post's id, so postList must hold at least one entry.
        this.holder.activity.startActivity(new Intent(this.holder.activity, LikeTotalActivity.class).putExtra("post_id", this.holder.activity.postList.get(0).getPostId()));
    }
}

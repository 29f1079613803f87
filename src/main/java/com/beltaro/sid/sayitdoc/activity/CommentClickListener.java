package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final SeeAllPostLoadCallback owner;

    CommentClickListener(SeeAllPostLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        // Opens comments for the first post in postList, passing getPostId() as "post_id" and getAuthor().getSendAccessKey() as
        // "post_access_key". postList must not be empty.
        owner.activity.startActivity(new Intent(owner.activity, CommentListActivity.class).putExtra("post_id", owner.activity.postList.get(0).getPostId())
                .putExtra("post_access_key", owner.activity.postList.get(0).getAuthor().getSendAccessKey()));
    }
}

/*
 * Click handler for one comment row: opens MyProfileActivity for that comment's author, passing
 * the author's send access key and user name as intent extras.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class CommentProfileClickListener implements View.OnClickListener {
    final int position;
    final CommentListActivity.CommentAdapter activity;

    CommentProfileClickListener(CommentListActivity.CommentAdapter activity,int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.activity, MyProfileActivity.class);
        // The comment is looked up at click time by the index saved when the row was bound, so it
        // is whatever displayedComments holds at that index then.
        intent.putExtra("send_accesskey", this.activity.activity.displayedComments.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name", this.activity.activity.displayedComments.get(position).getUserName());

        this.activity.activity.startActivity(intent);
    }
}

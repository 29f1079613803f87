/*
 * Opens MyProfileActivity for the sender of the comment at this row, passing the sender's access
 * key as send_accesskey and the user name as the toolbar title. Unlike the business-profile
 * listeners, it adds no user_tag.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class ProfileOpenClickListener  implements View.OnClickListener {
    final BusinessCommentListActivity.CommentAdapter  adapter;
    final int position;

    ProfileOpenClickListener(BusinessCommentListActivity.CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent i=new Intent(adapter.activity,MyProfileActivity.class);
        // The comment is read by position when clicked, so that position must still be inside
        // comments.
        i.putExtra("send_accesskey",adapter.activity.comments.get(position).getSendAccessKey());
        i.putExtra("tolbar_name",adapter.activity.comments.get(position).getUserName());
        adapter.activity.startActivity(i);


    }
}

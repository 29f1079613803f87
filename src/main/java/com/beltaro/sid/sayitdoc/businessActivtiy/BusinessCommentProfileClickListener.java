/*
 * Opens the business profile of the user who wrote the comment at this row. It sends
 * BusinessProfileActivity the sender access key, the sender's name for the toolbar and user_tag
 * "business_tag".
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.Intent;
import android.view.View;

class BusinessCommentProfileClickListener implements View.OnClickListener {
    final BusinessCommentListActivity.CommentAdapter  adapter;
    final int   position;

    BusinessCommentProfileClickListener(BusinessCommentListActivity.CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i=new Intent(adapter.activity,BusinessProfileActivity.class);
        // The position must still be a valid index into comments when the tap arrives, since the
        // lookup happens here and not at bind time.
        i.putExtra("busi_access_key",adapter.activity.comments.get(position).getSendAccessKey());
        i.putExtra("tolbar_name",adapter.activity.comments.get(position).getUserName());
        i.putExtra("user_tag","business_tag");
        adapter.activity.startActivity(i);

    }
}

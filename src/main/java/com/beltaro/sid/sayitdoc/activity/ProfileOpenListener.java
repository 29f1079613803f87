package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens MyProfileActivity for the comment at the position captured when the row was bound.
 */
class ProfileOpenListener implements View.OnClickListener {
	final CommentListActivity.CommentAdapter adapter;
	final int position;

	ProfileOpenListener(CommentListActivity.CommentAdapter adapterInstance, int pos) {
		this.adapter = adapterInstance;
		this.position = pos;
	}

	@Override
	public void onClick(View view) {
		Intent commentIntent = new Intent(adapter.activity, MyProfileActivity.class);
		// Keys "send_accesskey" and "tolbar_name" must match what MyProfileActivity reads. They
		// carry that comment's getSendAccessKey and getUserName values.
		commentIntent.putExtra("send_accesskey", adapter.activity.displayedComments.get(position).getSendAccessKey());
		commentIntent.putExtra("tolbar_name", adapter.activity.displayedComments.get(position).getUserName());
		adapter.activity.startActivity(commentIntent);
	}
}

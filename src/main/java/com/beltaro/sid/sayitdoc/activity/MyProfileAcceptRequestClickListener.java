/*
 * Click handler that reaches the profile activity through holder.parent.activity and calls its
 * acceptFriendRequest.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

/**
 * Confirms the friend request from profileAccessKey, which is read from the activity at click time.
 */
class MyProfileAcceptRequestClickListener implements View.OnClickListener {
    final MyProfileBottomSheetClickListener holder;

    MyProfileAcceptRequestClickListener(MyProfileBottomSheetClickListener myProfileBottomSheetClickListener) {
        this.holder=myProfileBottomSheetClickListener;
    }

    @Override
    public void onClick(View v) {
        holder.parent.activity.acceptFriendRequest(holder.parent.activity.profileAccessKey);
    }
}

package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

/**
 * Calls rejectFriendRequest with profileAccessKey, which is read from the activity at click time.
 */
class MyProfileAltClickListener implements View.OnClickListener {
    final MyProfileBottomSheetClickListener holder;

    MyProfileAltClickListener(MyProfileBottomSheetClickListener myProfileBottomSheetClickListener) {
        this.holder=myProfileBottomSheetClickListener;
    }

    @Override
    public void onClick(View v) {
       holder.parent.activity.rejectFriendRequest(holder.parent.activity.profileAccessKey);
    }
}

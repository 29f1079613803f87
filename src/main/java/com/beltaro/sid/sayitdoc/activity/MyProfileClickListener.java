/*
 * Sends a friend request for the profile being viewed, using profileAccessKey from
 * owner.sheetHolder.activity.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class MyProfileClickListener implements View.OnClickListener {
    final MyProfileBlockClickListener owner;

    MyProfileClickListener(MyProfileBlockClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.sheetHolder.activity.sendFriendRequest(owner.sheetHolder.activity.profileAccessKey);
    }

}

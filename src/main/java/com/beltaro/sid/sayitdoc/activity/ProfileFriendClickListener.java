package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class ProfileFriendClickListener implements View.OnClickListener {

    final MoreOptionsClickListener holder;

    ProfileFriendClickListener(MoreOptionsClickListener holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Accepts the friend request from the profile whose access key the activity currently
        // holds.
        holder.holder.activity.acceptFriendRequest(holder.holder.activity.profileAccessKey);
    }
}

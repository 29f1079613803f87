package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class ProfileFriendClickListener implements View.OnClickListener {

    final MoreOptionsClickListener holder;

    ProfileFriendClickListener(MoreOptionsClickListener holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Cancels the friend request sent to the profile whose access key the activity currently
        // holds.
        holder.holder.activity.rejectFriendRequest(holder.holder.activity.profileAccessKey);
    }
}

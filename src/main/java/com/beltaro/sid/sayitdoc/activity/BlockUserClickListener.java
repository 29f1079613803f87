/*
 * Opens BlockUserActivity when clicked, using the activity held by the ProfileLoadCallback it was
 * built with as both launcher and intent context.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class BlockUserClickListener implements View.OnClickListener {
    final ProfileLoadCallback owner;

    BlockUserClickListener(ProfileLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.startActivity(new Intent(this.owner.activity, BlockUserActivity.class));
    }
}

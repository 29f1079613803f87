/*
 * Opens ShareListActivity for the first post in the activity's postList, reached through the
 * SeeAllPostLoadCallback that created this listener, and passes that post's id as "post_id".
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final SeeAllPostLoadCallback holder;

    ShareClickListener(SeeAllPostLoadCallback ref) {
        holder = ref;
    }

    @Override
    public void onClick(View view) {
        holder.activity.startActivity(new Intent(holder.activity, ShareListActivity.class).putExtra("post_id", holder.activity.postList.get(0).getPostId()));
    }

}

/*
 * Opens LikeTotalActivity for the first post in the activity's postList, reached through the
 * owning SeeAllLikeClickListener, and passes that post's id under the "post_id" extra.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class LikeCountViewClickListener implements View.OnClickListener {
    final SeeAllLikeClickListener parent;

    LikeCountViewClickListener(SeeAllLikeClickListener ref) {
        parent = ref;
    }

    @Override
    public void onClick(View view) {
        parent.owner.activity.startActivity(new Intent(parent.owner.activity, LikeTotalActivity.class).putExtra("post_id", parent.owner.activity.postList.get(0).getPostId()));
    }

}

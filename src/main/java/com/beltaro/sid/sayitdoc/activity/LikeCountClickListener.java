/*
 * Opens LikeTotalActivity for the first post in the activity's postList, reached through the
 * PostLikeClickListener that created this listener, and passes that post's id as "post_id".
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class LikeCountClickListener implements View.OnClickListener {
    final PostLikeClickListener parent;

    LikeCountClickListener(PostLikeClickListener ref) {
        parent = ref;
    }

    @Override
    public void onClick(View view) {
        parent.holder.activity.startActivity(new Intent(parent.holder.activity, LikeTotalActivity.class).putExtra("post_id", parent.holder.activity.postList.get(0).getPostId()));
    }

}

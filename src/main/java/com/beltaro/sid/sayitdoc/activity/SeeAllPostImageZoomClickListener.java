/*
 * Opens ZoomImageActivity for a post image when a view is clicked, reaching the screen's postList
 * through the SeeAllPostLoadCallback that created this listener.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class SeeAllPostImageZoomClickListener implements View.OnClickListener {
    /**
     * Only its activity field is used, both as the Context and to reach postList.
     */
    final SeeAllPostLoadCallback holder;

    SeeAllPostImageZoomClickListener(SeeAllPostLoadCallback seeAllPostLoadCallback) {
        this.holder = seeAllPostLoadCallback;
    }

    /**
     * The image URL is passed in the "link" extra.
     */
    @Override
    public void onClick(View v) {
        // Always opens the first post's image. postList must be non-empty and that post must carry
        // image media.
        this.holder.activity.startActivity(new Intent(this.holder.activity, ZoomImageActivity.class).putExtra("link", this.holder.activity.postList.get(0).getMedia().getImage().getImage()));
    }
}

package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class DeletePostConfirmListener implements DialogInterface.OnClickListener {
    final PostMenuItemClickListener owner;

    DeletePostConfirmListener(PostMenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deletes the first post in postList by its getPostId(). The list must hold at least one post.
        owner.owner.loadCallback.activity.deletePost (owner.owner.loadCallback.activity.postList.get(0).getPostId());
    }
}

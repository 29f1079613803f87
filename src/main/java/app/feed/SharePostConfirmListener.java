/*
 * Positive button of the share dialog; it passes the captured post's id to the fragment's
 * sharePost.
 */
package app.feed;

import android.content.DialogInterface;

class SharePostConfirmListener implements DialogInterface.OnClickListener {
    final SharePostClickListener parent;

    SharePostConfirmListener(SharePostClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        parent.holder.fragment.sharePost(parent.post.getPostId());
    }
}

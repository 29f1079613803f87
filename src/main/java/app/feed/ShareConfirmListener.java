/*
 * Handles the confirm button of the share dialog by asking the timeline fragment to share the post
 * held by the dialog's listener.
 */
package app.feed;

import android.content.DialogInterface;

class ShareConfirmListener implements DialogInterface.OnClickListener {
    final TimelineShareDialogClickListener holder;

    ShareConfirmListener(TimelineShareDialogClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.holder.fragment.sharePost(holder.post.getPostId());
    }
}

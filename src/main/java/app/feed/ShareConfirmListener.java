package app.feed;

import android.content.DialogInterface;

/**
 * Shares the post this confirm dialog was built for.
 */
class ShareConfirmListener implements DialogInterface.OnClickListener {
    final ShareClickListener2 holder;

    ShareConfirmListener(ShareClickListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Shares the post bound when the row's share listener was built.
        holder.holder.fragment.sharePost(holder.post.getPostId());
    }
}

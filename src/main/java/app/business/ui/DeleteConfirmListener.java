/*
 * When deletion is confirmed, goes two owners back to CommentMenuOpenListener and asks the
 * adapter's fragment to delete the post whose id that opener captured.
 */
package app.business.ui;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final CommentMenuItemListener owner;

    DeleteConfirmListener(CommentMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommentMenuOpenListener opener = owner.owner;
        opener.holder.fragment.deletePost(opener.comment.getPostId());
    }
}

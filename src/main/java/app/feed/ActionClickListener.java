/*
 * Dialog button handler that reaches the comment adapter's fragment through the parent menu
 * listener and deletes the post of that listener's comment, whichever button was pressed.
 */
package app.feed;

import android.content.DialogInterface;

class ActionClickListener implements DialogInterface.OnClickListener {

    final CommentMenuItemListener parent;
    ActionClickListener(CommentMenuItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommentMenuClickListener clickListener = parent.menuClickListener;
        clickListener.commentAdapter.fragment.deletePost(clickListener.comment.getPostId());
    }
}

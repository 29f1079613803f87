/*
 * Dialog button handler that reaches through the menu handler's popupHolder for both the post id
 * and the owning fragment. The id is read when the button is pressed, not when the dialog is
 * built.
 */
package app.feed;

import android.content.DialogInterface;

/**
 * "Delete" in the own-post dialog: deletes the post the menu was opened on (posts_remove.php,
 * through HomeFragment.deletePost).
 */
class RemovePostClickListener implements DialogInterface.OnClickListener {
    final PostMenuItemListener menuHandler;

    RemovePostClickListener(PostMenuItemListener menuHandler) {
        this.menuHandler = menuHandler;
    }

    public void onClick(DialogInterface dialog, int id) {
        menuHandler.popupHolder.holder.fragment.deletePost(menuHandler.popupHolder.comment.getPostId());
    }
}

/*
 * Positive button of the block-author dialog opened from a post's popup menu. It reaches the post
 * and HomeFragment through the PostMenuItemListener's popupHolder chain.
 */
package app.feed;

import android.content.DialogInterface;

class HomePostBlockAuthorConfirmListener implements DialogInterface.OnClickListener {
    final PostMenuItemListener menuHandler;

    HomePostBlockAuthorConfirmListener(PostMenuItemListener menuHandler) {
        this.menuHandler = menuHandler;
    }

    /**
     * Confirming blocks the post's author by the author's access key.
     */
    public void onClick(DialogInterface dialog, int id) {
        menuHandler.popupHolder.holder.fragment.blockAuthor(menuHandler.popupHolder.comment.getAuthor().getSendAccessKey());
    }
}

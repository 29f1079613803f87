package app.feed;

import android.content.DialogInterface;

class BlockConfirmListener4 implements DialogInterface.OnClickListener {
    final PostMenuItemListener menuHandler;

    BlockConfirmListener4(PostMenuItemListener menuHandler) {
        this.menuHandler = menuHandler;
    }

    /**
     * Confirming passes the post author's profile photo value to the fragment's location method.
     */
    public void onClick(DialogInterface dialog, int id) {
        menuHandler.popupHolder.holder.fragment.fetchComments(menuHandler.popupHolder.comment.getAuthor().getSendAccessKey());
    }
}

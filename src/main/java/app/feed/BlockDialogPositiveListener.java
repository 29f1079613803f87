package app.feed;

import android.content.DialogInterface;

/**
 * The Block button of FriendListAddFriendBlockClickListener's dialog.
 */
class BlockDialogPositiveListener implements DialogInterface.OnClickListener {
    final FriendListAddFriendBlockClickListener parent;

    BlockDialogPositiveListener(FriendListAddFriendBlockClickListener parent) {
        this.parent = parent;
    }

    /**
     * Like the unfriend button, it stores the user's access key in the holder tag before
     * blockUser receives it.
     */
    public void onClick(DialogInterface dialog, int id) {
        parent.parent.holder.fragment.blockUser(parent.parent.viewHolder.tag = parent.parent.post.getSendAccessKey());
    }
}

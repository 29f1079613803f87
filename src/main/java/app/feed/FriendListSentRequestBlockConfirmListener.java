/*
 * Carries out a block once the user accepts the dialog. The chosen user is reached through
 * BlockDialogListener and its MoreOptionsClickListener.
 */
package app.feed;

import android.content.DialogInterface;

/**
 * Positive button of the block confirmation dialog.
 */
class FriendListSentRequestBlockConfirmListener implements DialogInterface.OnClickListener {
    /**
     * The dialog listener whose moreOptions field holds the adapter, the view holder and the user.
     */
    final BlockDialogListener blockDialog;

    FriendListSentRequestBlockConfirmListener(BlockDialogListener blockDialog) {
        this.blockDialog = blockDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MoreOptionsClickListener moreOptions = this.blockDialog.moreOptions;
        // Records the user's access key on the view holder's tag, then blocks that user.
        moreOptions.adapter.fragment.blockUser(moreOptions.viewHolder.tag = moreOptions.user.getSendAccessKey());
    }
}

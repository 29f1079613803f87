/*
 * Positive button of the block dialog from FriendsAddFriendBlockClickListener. It calls blockUser
 * with the send access key of the selected items entry.
 */
package app.business.ui;

import android.content.DialogInterface;

class FriendsAddFriendBlockConfirmListener implements DialogInterface.OnClickListener {
    /**
     * The chain back to the sheet: holder.holder is the ShowBottomSheetListener.
     */
    final FriendsAddFriendBlockClickListener holder;

    FriendsAddFriendBlockConfirmListener(FriendsAddFriendBlockClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive button: blocks the items entry at the position held by the
        // ShowBottomSheetListener two levels up.
        holder.holder.holder.fragment.blockUser(holder.holder.holder.fragment.items.get(holder.holder.position).getSendAccessKey());
    }
}

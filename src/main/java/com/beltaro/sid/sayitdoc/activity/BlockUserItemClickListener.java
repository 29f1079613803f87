/*
 * Row click handler, one per adapter position. It unblocks the user at that position at once, with
 * no confirmation dialog, by passing the user's send access key to the activity's unblockUser.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class BlockUserItemClickListener implements android.view.View.OnClickListener {
    final BlockUserActivity.BlockedUsersAdapter adapter;
    /**
     * Captured when the row is bound, so it indexes blockedUsers as the list stood at bind time.
     */
    final int position;

    BlockUserItemClickListener(BlockUserActivity.BlockedUsersAdapter holder, int i) {
        this.adapter = holder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        BlockUserActivity blockUserActivity = this.adapter.activity;
        blockUserActivity.unblockUser(blockUserActivity.blockedUsers.get(this.position).getSendAccessKey());
    }
}

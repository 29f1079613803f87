package app.feed;

import android.view.View;

/**
 * Wired to the first button of the sheet that ModalSheetClickListener builds.
 */
class UnfriendClickListener implements View.OnClickListener {
    final ModalSheetClickListener parent;

    UnfriendClickListener(ModalSheetClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        // Stores the user's key on the row holder and passes it on
        parent.holder.fragment.sendFriendRequest(parent.viewHolder.tag = parent.post.getSendAccessKey());
    }
}

/*
 * Positive button of the remove-friend dialog; it asks the fragment to remove the friend captured
 * by the bottom-sheet listener.
 */
package app.feed;

import android.content.DialogInterface;

class RemoveFriendConfirmListener implements DialogInterface.OnClickListener {
    final RemoveFriendClickListener parent;

    RemoveFriendConfirmListener(RemoveFriendClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // Two parent hops lead back to the sheet listener that holds the friend card and row
        // holder.
        ShowBlockSheetClickListener sheetListener = parent.parent;
        // remember the chosen friend on the view holder before removing it
        sheetListener.holder.fragment.removeFriend(sheetListener.viewHolder.tag = sheetListener.post.getSendAccessKey());
    }
}

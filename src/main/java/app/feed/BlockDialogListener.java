/*
 * Opens a confirmation dialog for blocking the friend at the stored position in the friend list,
 * naming that friend. The Block button goes to FriendListSentRequestBlockConfirmListener and the
 * Cancel button to DialogCancelListener.
 */
package app.feed;

import android.app.AlertDialog;
import android.view.View;

class BlockDialogListener implements View.OnClickListener {
    final MoreOptionsClickListener moreOptions;

    BlockDialogListener(MoreOptionsClickListener moreOptions) {
        this.moreOptions = moreOptions;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.moreOptions.adapter.fragment.getContext());
        builder.setTitle("Confirm Block");
        // The name is read by position from the fragment's current displayedFriends, so that list
        // must still hold the index when the button is tapped.
        builder.setMessage("Are you sure you want to block " + this.moreOptions.adapter.fragment.displayedFriends.get(this.moreOptions.position).getName() + "?");
        builder.setPositiveButton("Block", new FriendListSentRequestBlockConfirmListener(this));
        // Cancel only dismisses the dialog; blocking happens solely through FriendListSentRequestBlockConfirmListener.
        builder.setNegativeButton("Cancel", new DialogCancelListener(this));
        builder.show();
    }
}

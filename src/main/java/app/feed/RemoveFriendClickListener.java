/*
 * Asks the user to confirm removing a friend chosen from the bottom sheet. Yes goes to
 * RemoveFriendConfirmListener and No to CancelRemoveFriendListener; each is given this listener so
 * the friend can be reached through parent.
 */
package app.feed;

import android.app.AlertDialog;
import android.view.View;

class RemoveFriendClickListener implements View.OnClickListener {
    final ShowBlockSheetClickListener parent;

    RemoveFriendClickListener(ShowBlockSheetClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder first = new AlertDialog.Builder(parent.holder.fragment.getActivity());
        first.setTitle("Confirm Remove");
        first.setMessage("Do you want to remove friend?");
        first.setPositiveButton("Yes", new RemoveFriendConfirmListener(this));
        first.setNegativeButton("No", new CancelRemoveFriendListener(this));
        first.show();
    }
}

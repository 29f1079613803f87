/*
 * On the delete item it opens a confirmation dialog chosen by whether the fragment's access key
 * matches the post author's key. A match gives a Delete dialog wired to RemovePostClickListener;
 * any other key gives a Block dialog naming the author, wired to
 * HomePostBlockAuthorConfirmListener. The cancel item dismisses the popup. Each handler receives
 * this listener so it can reach the post and fragment through popupHolder.
 */
package app.feed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.beltaro.sid.sayitdoc.R;

/**
 * Handles the item picked from the popup built by HomePostMenuClickListener.
 */
class PostMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final HomePostMenuClickListener popupHolder;
    final PopupMenu menu;

    PostMenuItemListener(HomePostMenuClickListener popupHolder, PopupMenu menu) {
        this.popupHolder = popupHolder;
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.delete:
                AlertDialog.Builder builder;
                DialogInterface.OnClickListener cancelHandler;

                // Own posts can be deleted, other users' posts offer blocking the author
                if (this.popupHolder.holder.fragment.accessKey.equals(this.popupHolder.comment.getAuthor().getSendAccessKey())) {
                    builder = new AlertDialog.Builder(this.popupHolder.holder.fragment.getActivity());

                    builder.setTitle("Are you sure want to delete this post?");
                    builder.setMessage("This will be removed post, likes and comments from your timeline.");
                    builder.setPositiveButton("Delete", new RemovePostClickListener(this));
                    cancelHandler = new HomePostDeleteCancelListener(this);
                } else {
                    builder = new AlertDialog.Builder(this.popupHolder.holder.fragment.getActivity());
                    builder.setTitle("Confirm Block");
                    builder.setMessage("Are you sure you want to block " + this.popupHolder.comment.getAuthor().getUserName() + "?");
                    builder.setPositiveButton("Block", new HomePostBlockAuthorConfirmListener(this));
                    cancelHandler = new CancelDialogListenerAlt(this);
                }
                // Both branches assign a cancel handler, so this single setNegativeButton call
                // serves either dialog.
                builder.setNegativeButton("Cancel", cancelHandler);
                builder.show();
                break;
            case R.id.cancel:
                this.menu.dismiss();
                break;
        }
        // True is returned for every item, including unknown ids, marking the click as consumed.
        return true;
    }
}

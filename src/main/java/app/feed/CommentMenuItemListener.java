/*
 * Handles the choices in the comment popup menu built by CommentMenuClickListener. Cancel closes
 * the popup, Delete opens a confirmation dialog, and every item, known or not, returns true so the
 * click counts as handled.
 */
package app.feed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.beltaro.sid.sayitdoc.R;

class CommentMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Gives access to the adapter, and through it to the fragment whose activity hosts the
     * confirmation dialog.
     */
    final CommentMenuClickListener menuClickListener;
    final PopupMenu popupMenu;

    CommentMenuItemListener(CommentMenuClickListener commentMenuClickListener, PopupMenu popupMenu) {
        this.menuClickListener = commentMenuClickListener;
        this.popupMenu = popupMenu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cancel:
                this.popupMenu.dismiss();
                return true;
            case R.id.delete:
                // Delete does not act at once. It opens a confirmation dialog whose "Delete"
                // button goes to ActionClickListener and "Cancel" to TimelinePostDeleteCancelListener.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.menuClickListener.commentAdapter.fragment.getActivity());
                builder.setTitle("Are you sure want to delete this post?");
                builder.setMessage("This will be removed post, likes and comments from your timeline.");
                builder.setPositiveButton("Delete", new ActionClickListener(this));
                builder.setNegativeButton("Cancel", new TimelinePostDeleteCancelListener(this));
                builder.show();
                return true;
            // Any other item id is also reported as handled, with no action taken.
            default:
                return true;
        }
    }
}

/*
 * Handles a choice from the post's popup menu. Cancel closes the menu, delete opens a confirmation
 * dialog whose buttons go to DeleteConfirmListener and DeleteCancelListener, and any other id does
 * nothing.
 */
package app.business.ui;

import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.beltaro.sid.sayitdoc.R;

class CommentMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final CommentMenuOpenListener owner;
    final PopupMenu menu;

    CommentMenuItemListener(CommentMenuOpenListener owner, PopupMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id != R.id.cancel) {
            if (id == R.id.delete) {
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.holder.fragment.getActivity());
                builder.setTitle("Are you sure want to delete this post?");
                builder.setMessage("This will be removed post, likes and comments from your timeline.");
                // The confirm handler gets this listener so it can reach the owning opener's post
                // id.
                builder.setPositiveButton("Delete", new DeleteConfirmListener(this));
                builder.setNegativeButton("Cancel", new DeleteCancelListener(this));
                builder.show();
            }
        } else {
            menu.dismiss();
        }
        // Returning true marks every item as handled, including ids that trigger nothing.
        return true;
    }
}

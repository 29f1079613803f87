/*
 * Handles the post popup menu. The delete item opens a confirmation dialog whose Delete button
 * goes to DeletePostConfirmListener and whose Cancel button goes to DeleteCancelListener. The
 * cancel item only closes the popup.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.beltaro.sid.sayitdoc.R;

class PostMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final SeeAllPostMenuClickListener owner;
    final PopupMenu menu;

    PostMenuItemClickListener(SeeAllPostMenuClickListener owner, PopupMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                // The dialog is built on owner.loadCallback.activity, the same activity
                // DeletePostConfirmListener later uses to delete the post.
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.loadCallback.activity);
                builder.setTitle("Are you sure want to delete this post?");
                builder.setMessage("This will be removed post, likes and comments from your timeline.");
                builder.setPositiveButton("Delete", new DeletePostConfirmListener(this));
                builder.setNegativeButton("Cancel", new DeleteCancelListener(this));
                builder.show();

                break;
            case R.id.cancel:
                menu.dismiss();
                break;
        }
        // Returns true for every item id, unknown ones included, so each click counts as handled.
        return true;
    }
}

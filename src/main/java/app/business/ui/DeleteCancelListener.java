/*
 * Cancel handler for the delete-post confirmation: it closes the dialog and deletes nothing.
 */
package app.business.ui;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final CommentMenuItemListener owner;

    DeleteCancelListener(CommentMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

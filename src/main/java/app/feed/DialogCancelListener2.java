package app.feed;

import android.content.DialogInterface;

/**
 * Cancel button of the comment menu dialog; closes it without deleting anything.
 */
class DialogCancelListener2 implements DialogInterface.OnClickListener {

    final CommentMenuItemListener parent;
    DialogCancelListener2(CommentMenuItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

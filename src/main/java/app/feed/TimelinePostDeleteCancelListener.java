/*
 * Negative button of the comment menu dialog. dialog.cancel() closes it and also runs any cancel
 * listener the dialog has, so nothing reaches a delete call.
 */
package app.feed;

import android.content.DialogInterface;

/**
 * Cancel button of the comment menu dialog; closes it without deleting anything.
 */
class TimelinePostDeleteCancelListener implements DialogInterface.OnClickListener {

    final CommentMenuItemListener parent;
    TimelinePostDeleteCancelListener(CommentMenuItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

/*
 * Negative button of the share dialog; cancelling closes it without calling the fragment, so no
 * share request is sent.
 */
package app.feed;

import android.content.DialogInterface;

class CancelSharePostListener implements DialogInterface.OnClickListener {
    final SharePostClickListener parent;

    CancelSharePostListener(SharePostClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

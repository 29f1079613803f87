/*
 * Negative button of the block dialog; cancelling closes it without calling the fragment, so
 * nothing is blocked.
 */
package app.feed;

import android.content.DialogInterface;

class CancelBlockListener implements DialogInterface.OnClickListener {
    final BlockClickListener parent;

    CancelBlockListener(BlockClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

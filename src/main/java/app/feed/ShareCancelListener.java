package app.feed;

import android.content.DialogInterface;

class ShareCancelListener implements DialogInterface.OnClickListener {
    final ShareClickListener2 holder;

    ShareCancelListener(ShareClickListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the held listener is never read.
        dialog.cancel();
    }
}

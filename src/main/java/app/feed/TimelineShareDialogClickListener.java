/*
 * Builds a fresh platform AlertDialog on every tap of a timeline post's share control. Share goes
 * to ShareConfirmListener and Cancel to ShareCancelListener.
 */
package app.feed;

import android.app.AlertDialog;
import android.view.View;

import app.model.Post;

/**
 * Asks for confirmation before sharing. Both dialog buttons get this listener, so the confirm side
 * can read the post it was built with.
 */
class TimelineShareDialogClickListener implements View.OnClickListener {
    /**
     * Adapter the row belongs to. Its fragment's activity hosts the dialog.
     */
    final TimelineFragment.PostAdapter holder;
    final Post post;

    TimelineShareDialogClickListener(TimelineFragment.PostAdapter holder, Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(final View v) {
        // The dialog is built on the fragment's activity, so getActivity() must be non-null when
        // the share control is tapped.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(holder.fragment.getActivity());
        alertDialog.setTitle("Share Post");
        alertDialog.setMessage("Are you sure you want share this post in your timeline?");
        alertDialog.setPositiveButton("Share", new ShareConfirmListener(this));
        alertDialog.setNegativeButton("Cancel", new ShareCancelListener(this));
        alertDialog.show();
    }
}

/*
 * Click handler on a feed post that asks for confirmation before sharing the post to the user's
 * timeline. Share leads to SharePostConfirmListener and Cancel to CancelSharePostListener; both
 * are given this listener so they can reach the post and adapter.
 */
package app.feed;

import android.app.AlertDialog;
import android.view.View;
import app.feed.HomeFragment.FeedAdapter;
import app.model.Post;

class SharePostClickListener implements View.OnClickListener {
    final FeedAdapter holder;
    final Post post;

    SharePostClickListener(FeedAdapter holder , Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder first = new AlertDialog.Builder(holder.fragment.getActivity());
        first.setTitle("Share Post");
        first.setMessage("Are you sure you want share this post in your timeline?");
        first.setPositiveButton("Share", new SharePostConfirmListener(this));
        first.setNegativeButton("Cancel", new CancelSharePostListener(this));
        first.show();
    }
}

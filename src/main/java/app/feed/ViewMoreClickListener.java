/*
 * Toggles a Home feed row's postContent between expanded and collapsed. Its isExpanded() state
 * picks the direction, and toggleButton's label is kept in step.
 */
package app.feed;

import android.view.View;

/**
 * "view More" on a Home feed row: expands the post text and blanks the label, or collapses it and
 * restores the label.
 */
class ViewMoreClickListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter adapter;
    final HomeFragment.FeedAdapter.FeedHolder holder;

    ViewMoreClickListener(HomeFragment.FeedAdapter adapter, HomeFragment.FeedAdapter.FeedHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The current state decides the action, so repeated taps alternate between collapse and
        // expand.
        if (holder.postContent.isExpanded()) {
            holder.postContent.collapse();
            holder.toggleButton.setText("view More");
        } else {
            holder.postContent.expand();
            // While the row is expanded the label has no text.
            holder.toggleButton.setText("");
        }
    }
}

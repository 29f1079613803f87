/*
 * Click handler that calls toggle() on the row's postContent, so each tap switches the text to its
 * other display state. The holder it acts on is fixed when the listener is created.
 */
package app.feed;

import android.view.View;

/**
 * Toggles the post text of a Home feed row between collapsed and expanded.
 */
class HomePostTextToggleClickListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter adapter;
    final HomeFragment.FeedAdapter.FeedHolder holder;

    HomePostTextToggleClickListener(HomeFragment.FeedAdapter adapter, HomeFragment.FeedAdapter.FeedHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.postContent.toggle();
    }
}

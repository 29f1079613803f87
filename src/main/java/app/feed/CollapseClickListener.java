/*
 * Click handler on a feed item that asks the fragment to withdraw the application for the item's
 * ad id, then swaps that row's buttons so apply shows again and cancel is hidden.
 */
package app.feed;

import android.view.View;

import app.model.Post;

class CollapseClickListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter holder;
    final Post item;
    final HomeFragment.FeedAdapter.FeedHolder viewHolder;

    CollapseClickListener(HomeFragment.FeedAdapter feedAdapter, Post post, HomeFragment.FeedAdapter.FeedHolder feedHolder) {
        this.holder = feedAdapter;
        this.item = post;
        this.viewHolder = feedHolder;
    }

    @Override
    public void onClick(View v) {
        this.holder.fragment.cancelJobApplication(this.item.getAdId());
        // These two steps are the exact reverse of the ones in ExpandClickListener.
        this.viewHolder.cancelJobButton.setVisibility(View.GONE);
        this.viewHolder.applyButton.setVisibility(View.VISIBLE);
    }
}

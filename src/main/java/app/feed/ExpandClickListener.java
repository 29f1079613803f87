/*
 * Click handler on a feed item that asks the fragment to apply for the item's ad id, then hides
 * the apply button and shows the cancel button; CollapseClickListener reverses both steps.
 */
package app.feed;

import android.view.View;

import app.model.Post;

class ExpandClickListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter holder;
    final Post item;
    final HomeFragment.FeedAdapter.FeedHolder viewHolder;

    ExpandClickListener(HomeFragment.FeedAdapter feedAdapter, Post post, HomeFragment.FeedAdapter.FeedHolder feedHolder) {
        this.holder = feedAdapter;
        this.item = post;
        this.viewHolder = feedHolder;
    }

    @Override
    public void onClick(View v) {
        this.holder.fragment.applyForJob(this.item.getAdId());
        this.viewHolder.cancelJobButton.setVisibility(View.VISIBLE);
        this.viewHolder.applyButton.setVisibility(View.GONE);
    }
}

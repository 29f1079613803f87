/*
 * Click handler for a timeline post cell that flips the post text between expanded and collapsed
 * through postContent.toggle(). Unlike ViewMoreToggleListener, it leaves the toggle button's label
 * unchanged.
 */
package app.feed;

import android.view.View;

class ItemToggleClickListener implements View.OnClickListener {
    final TimelineFragment.PostAdapter adapter;
    final TimelineFragment.PostAdapter.PostViewHolder viewHolder;

    ItemToggleClickListener(TimelineFragment.PostAdapter adapter, TimelineFragment.PostAdapter.PostViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        viewHolder.postContent.toggle();
    }
}

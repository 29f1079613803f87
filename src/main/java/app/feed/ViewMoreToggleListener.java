/*
 * Toggles a timeline post's text between expanded and collapsed through postContent and relabels
 * toggleButton to match.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

class ViewMoreToggleListener implements View.OnClickListener {
    final TimelineFragment.PostAdapter adapter;
    final TimelineFragment.PostAdapter.PostViewHolder viewHolder;

    ViewMoreToggleListener(TimelineFragment.PostAdapter adapter, TimelineFragment.PostAdapter.PostViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        TextView label;
        String text;
        // Collapsing sets the label to "view More". Expanding clears it to an empty string, so the
        // button shows no text until the post is collapsed again.
        if (viewHolder.postContent.isExpanded()) {
            viewHolder.postContent.collapse();
            label = viewHolder.toggleButton;
            text = "view More";
        } else {
            viewHolder.postContent.expand();
            label = viewHolder.toggleButton;
            text = "";
        }
        label.setText(text);
    }
}

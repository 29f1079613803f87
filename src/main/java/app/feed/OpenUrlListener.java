/*
 * Click handler that hands a feed item's link to any app that handles a VIEW intent for that URI.
 */
package app.feed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.Post;

class OpenUrlListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter adapter;
    final Post item;

    OpenUrlListener(HomeFragment.FeedAdapter feedAdapter, Post post) {
        this.adapter = feedAdapter;
        this.item = post;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Uri.parse does not validate the string, so a bad link only shows up as no matching
        // activity, which is caught below.
        intent.setData(Uri.parse(this.item.getLink()));
        try {
            this.adapter.fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device can open this link; the tap does nothing.
        }
    }
}

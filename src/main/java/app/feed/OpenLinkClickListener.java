/*
 * Click handler that sends an ACTION_VIEW intent for the post's link through the Home fragment,
 * letting the system pick an app that handles the URI.
 */
package app.feed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.Post;

/**
 * Tap on a Home feed row: opens the row's link in a browser when the row carries one.
 */
class OpenLinkClickListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter adapter;
    final HomeFragment.FeedAdapter.FeedHolder holder;
    final Post post;

    OpenLinkClickListener(HomeFragment.FeedAdapter adapter, HomeFragment.FeedAdapter.FeedHolder holder, Post post) {
        this.adapter = adapter;
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        // A null link makes the tap do nothing. Uri.parse does not validate, so any non-null
        // string is turned into a URI and sent.
        if (post.getLink() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(post.getLink()));
            try {
                adapter.fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app on the device can open this link; the tap does nothing.
            }
        }
    }
}

/*
 * Opens MyProfileActivity for the author of one timeline post, sending the author's access key as
 * "send_accesskey" and user name as "tolbar_name". The post is captured when the listener is made,
 * so later changes to the list do not affect which author opens.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import app.model.Post;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class OpenProfileFromItemListener implements View.OnClickListener {
    final Post item;
    final TimelineFragment.PostAdapter adapter;

    OpenProfileFromItemListener(TimelineFragment.PostAdapter adapter, Post item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.startActivity(new Intent(adapter.fragment.getContext(), MyProfileActivity.class).
                putExtra("send_accesskey", item.getAuthor().getSendAccessKey()).
                putExtra("tolbar_name", item.getAuthor().getUserName()));

    }
}

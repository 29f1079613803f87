/*
 * Opens the profile screen of a post's author when clicked, passing the author's send access key
 * and user name as extras.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

import app.model.Post;

class ProfileClickListener implements View.OnClickListener {
    final TimelineFragment.PostAdapter holder;
    final Post post;

    ProfileClickListener(TimelineFragment.PostAdapter holder, Post post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Intent j = new Intent(holder.fragment.getActivity(), MyProfileActivity.class);
        // These extra keys have to match the names the profile screen reads, including their exact
        // spelling.
        j.putExtra("send_accesskey", post.getAuthor().getSendAccessKey());
        j.putExtra("tolbar_name", post.getAuthor().getUserName());
        holder.fragment.startActivity(j);
    }
}

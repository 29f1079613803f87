/*
 * Click handler that opens the business comment list screen for one post. It passes the post id,
 * the poster's access key and the timeline fragment's title as intent extras.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import app.business.model.PostItem;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessCommentListActivity;

class CommentListClick implements View.OnClickListener {
    final BusinessTimelineFragment.BusinessPostAdapter holder;
    final PostItem item;

    CommentListClick(BusinessTimelineFragment.BusinessPostAdapter holder, PostItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The post is the one captured when this listener was built, so the extras describe the
        // post bound at that time.
        holder.fragment.startActivity(new Intent(holder.fragment.getActivity(), BusinessCommentListActivity.class).putExtra( "post_id", item.getPostId()).putExtra("post_access_key",item.getPosted().getBusAccessKey()).putExtra("user_tag", holder.fragment.title));
    }
}

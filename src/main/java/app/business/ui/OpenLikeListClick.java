/*
 * Click handler that opens the business like list screen for the post captured at construction. It
 * passes that post's id and the timeline fragment's title as intent extras.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import app.business.model.PostItem;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessLikeListActivity;

class OpenLikeListClick implements View.OnClickListener {
    final BusinessTimelineFragment.BusinessPostAdapter holder;
    final PostItem item;

    OpenLikeListClick(BusinessTimelineFragment.BusinessPostAdapter holder, PostItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.startActivity(new Intent(holder.fragment.getActivity(), BusinessLikeListActivity.class).putExtra( "post_id", item.getPostId()).putExtra("user_tag", holder.fragment.title));
    }
}

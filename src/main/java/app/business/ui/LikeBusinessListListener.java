/*
 * Opens the likes list for the post captured by the owning LikeToggleListener, sending its id as
 * post_id with user_tag set to business_tag. LikeToggleListener attaches this listener to the
 * likes summary text.
 */
package app.business.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessLikeListActivity;

class LikeBusinessListListener implements View.OnClickListener {
    final LikeToggleListener owner;

    LikeBusinessListListener(LikeToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = owner.holder.fragment;
        fragment.startActivity(new Intent(fragment.getActivity(), BusinessLikeListActivity.class).putExtra("post_id", owner.post.getPostId()).putExtra("user_tag", "business_tag"));
    }
}

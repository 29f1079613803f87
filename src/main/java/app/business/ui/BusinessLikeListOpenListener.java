/*
 * Opens the likes list for one post. The post is captured when the listener is created, and its id
 * goes into the intent as post_id, with user_tag set to business_tag.
 */
package app.business.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import app.business.model.PostItem;
import app.business.ui.BusinessHomeFragment.BusinessPostAdapter;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessLikeListActivity;

class BusinessLikeListOpenListener implements View.OnClickListener {
    final BusinessPostAdapter holder;
    final PostItem post;

    BusinessLikeListOpenListener(BusinessPostAdapter holder, PostItem post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = holder.fragment;
        fragment.startActivity(new Intent(fragment.getActivity(), BusinessLikeListActivity.class).putExtra("post_id", post.getPostId()).putExtra("user_tag", "business_tag"));
    }
}

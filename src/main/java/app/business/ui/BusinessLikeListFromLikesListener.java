package app.business.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessLikeListActivity;

class BusinessLikeListFromLikesListener implements View.OnClickListener {
    final BusinessHomeUnlikeClickListener owner;

    BusinessLikeListFromLikesListener(BusinessHomeUnlikeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = owner.adapterOuter.fragment;
        // Uses the post held by BusinessHomeUnlikeClickListener, not a list position, so a shifted list does
        // not change which likes open.
        fragment.startActivity(new Intent(fragment.getActivity(), BusinessLikeListActivity.class).putExtra("post_id", owner.post.getPostId()).putExtra("user_tag", "business_tag"));
    }
}

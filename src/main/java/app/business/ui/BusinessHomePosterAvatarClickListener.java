/*
 * Click listener for one row's avatar. It starts BusinessProfileActivity for that row's poster and
 * passes the business access key, the user name for the toolbar and a fixed business tag.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileActivity;

/**
 * Opens the poster's business profile from the avatar. posts is read at click time with the bound
 * position, so the list must not shrink or reorder after binding.
 */
class BusinessHomePosterAvatarClickListener implements View.OnClickListener {

    /**
     * Adapter position captured at bind time. It indexes outer.fragment.posts when the avatar is
     * clicked.
     */
    final int position;
    final BusinessHomeFragment.BusinessPostAdapter outer;

    BusinessHomePosterAvatarClickListener(BusinessHomeFragment.BusinessPostAdapter businessPostAdapter, int position) {
        this.outer = businessPostAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(outer.fragment.getActivity(), BusinessProfileActivity.class);

        intent.putExtra("busi_access_key", outer.fragment.posts.get(position).getPosted().getBusAccessKey());
        intent.putExtra("tolbar_name", outer.fragment.posts.get(position).getPosted().getUserName());
        // A constant marker, the same for every row.
        intent.putExtra("user_tag", "business_tag");
        outer.fragment.startActivity(intent);

    }
}

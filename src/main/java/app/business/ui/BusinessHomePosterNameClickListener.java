/*
 * Click listener for a post row's user name. It launches BusinessProfileActivity with the poster's
 * business access key, display name and the business_tag marker, all looked up in
 * outer.fragment.posts at the captured position when tapped.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileActivity;

/**
 * Same launch as the avatar listener, attached to the user name. Keep the extras identical so both
 * paths open the profile the same way.
 */
class BusinessHomePosterNameClickListener implements View.OnClickListener {

    final int position;
    final BusinessHomeFragment.BusinessPostAdapter outer;

    BusinessHomePosterNameClickListener(BusinessHomeFragment.BusinessPostAdapter businessPostAdapter, int position) {
        this.outer = businessPostAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outer.fragment.getActivity(), BusinessProfileActivity.class);

        // Both extras call getPosted() on the entry, so the entry must have a poster.
        intent.putExtra("busi_access_key", outer.fragment.posts.get(position).getPosted().getBusAccessKey());
        intent.putExtra("tolbar_name", outer.fragment.posts.get(position).getPosted().getUserName());
        intent.putExtra("user_tag", "business_tag");
        outer.fragment.startActivity(intent);

    }
}

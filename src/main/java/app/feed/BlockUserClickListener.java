/*
 * The click ignores the row it sits on and starts BlockUserActivity from the adapter's fragment,
 * with no extras.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.BlockUserActivity;

/**
 * "Blocked" button of a friend row (status 5): opens the blocked-users list.
 */
class BlockUserClickListener implements View.OnClickListener {
    final FriendListFragment.FriendAdapter adapter;

    BlockUserClickListener(FriendListFragment.FriendAdapter friendAdapter) {
        this.adapter = friendAdapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.fragment.startActivity(new Intent(this.adapter.fragment.getActivity(), BlockUserActivity.class));
    }
}

/*
 * Opens BlockUserActivity when clicked, using the friends fragment's activity as the Intent
 * context and starting it through the fragment.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.BlockUserActivity;

class OpenBlockedUsersListener implements View.OnClickListener {
    final FriendsFragment.FriendsAdapter adapter;

    OpenBlockedUsersListener(FriendsFragment.FriendsAdapter friendsAdapter) {
        this.adapter = friendsAdapter;
    }

    @Override
    public void onClick(View v) {
        FriendsFragment friendsFragment = this.adapter.fragment;
        friendsFragment.startActivity(new Intent(friendsFragment.getActivity(), BlockUserActivity.class));
    }
}

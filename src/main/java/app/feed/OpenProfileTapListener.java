/*
 * Opens MyProfileActivity for the friend at the bind-time position in FriendListFragment's
 * displayedFriends, passing the same two extras, and behaves the same as OpenProfileClickListener.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class OpenProfileTapListener implements View.OnClickListener {
    final int position;
    final FriendListFragment.FriendAdapter owner;

    OpenProfileTapListener(FriendListFragment.FriendAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.fragment.getActivity(), MyProfileActivity.class);
        intent.putExtra("send_accesskey", owner.fragment.displayedFriends.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name", owner.fragment.displayedFriends.get(position).getName());
        owner.fragment.startActivity(intent);
    }
}

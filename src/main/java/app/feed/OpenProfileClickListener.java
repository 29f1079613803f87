/*
 * Opens MyProfileActivity for the friend at a fixed position in FriendListFragment's
 * displayedFriends, passing the friend's send access key and name as extras.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class OpenProfileClickListener implements View.OnClickListener {
    final int position;
    final FriendListFragment.FriendAdapter owner;

    OpenProfileClickListener(FriendListFragment.FriendAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.fragment.getActivity(), MyProfileActivity.class);

        // The position is captured at bind time. If displayedFriends changes before the tap, a
        // different friend opens or get throws IndexOutOfBoundsException.
        intent.putExtra("send_accesskey", owner.fragment.displayedFriends.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name", owner.fragment.displayedFriends.get(position).getName());
        owner.fragment.startActivity(intent);
    }
}

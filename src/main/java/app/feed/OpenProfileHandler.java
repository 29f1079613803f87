/*
 * Click handler bound to one friend-list row. It looks the friend up by the stored position in the
 * fragment's displayed list when the row is clicked, so that position must still be valid at that
 * moment.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

/**
 * Opens MyProfileActivity for a friend, with the same extras as FriendListIncomingRequestAvatarClickListener.
 */
class OpenProfileHandler implements View.OnClickListener {
    final FriendListFragment.FriendAdapter holder;
    final int position;

    OpenProfileHandler(FriendListFragment.FriendAdapter friendAdapter, int i) {
        this.holder = friendAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.holder.fragment.getActivity(), MyProfileActivity.class);
        intent.putExtra("send_accesskey", this.holder.fragment.displayedFriends.get(this.position).getSendAccessKey());
        // The key "tolbar_name" must match the key the receiving activity reads.
        intent.putExtra("tolbar_name", this.holder.fragment.displayedFriends.get(this.position).getName());
        this.holder.fragment.startActivity(intent);
    }
}

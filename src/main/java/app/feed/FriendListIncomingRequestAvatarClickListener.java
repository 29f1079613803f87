/*
 * Avatar click listener for an incoming-request row in FriendListFragment. It finds the friend
 * through the adapter's fragment at the bound position and starts MyProfileActivity.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

/**
 * Opens MyProfileActivity for the friend at the bound position. It passes the access key as
 * "send_accesskey" and the name as "tolbar_name".
 */
class FriendListIncomingRequestAvatarClickListener implements View.OnClickListener {
    final FriendListFragment.FriendAdapter holder;
    /**
     * Adapter position passed at bind time. It is never refreshed afterwards.
     */
    final int position;

    FriendListIncomingRequestAvatarClickListener(FriendListFragment.FriendAdapter friendAdapter, int i) {
        this.holder = friendAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // displayedFriends is read at click time, so the bound position must still index the same
        // friend there.
        Intent intent = new Intent(this.holder.fragment.getActivity(), MyProfileActivity.class);
        intent.putExtra("send_accesskey", this.holder.fragment.displayedFriends.get(this.position).getSendAccessKey());
        intent.putExtra("tolbar_name", this.holder.fragment.displayedFriends.get(this.position).getName());
        this.holder.fragment.startActivity(intent);
    }
}

/*
 * Profile launch for the signed-in user's own avatar. It passes exactly the same extras as the
 * other friend-row avatar listeners.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

/**
 * Friend row avatar for status 4 (the signed-in user): opens MyProfileActivity for the entry at the
 * bound position, with its access key as "send_accesskey" and its name as "tolbar_name".
 */
class FriendListSelfAvatarClickListener implements View.OnClickListener {
    final FriendListFragment.FriendAdapter adapter;
    /**
     * Bound index into the fragment's displayedFriends, read only at click time.
     */
    final int position;

    FriendListSelfAvatarClickListener(FriendListFragment.FriendAdapter friendAdapter, int position) {
        this.adapter = friendAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.fragment.getActivity(), MyProfileActivity.class);
        intent.putExtra("send_accesskey", this.adapter.fragment.displayedFriends.get(this.position).getSendAccessKey());
        intent.putExtra("tolbar_name", this.adapter.fragment.displayedFriends.get(this.position).getName());
        this.adapter.fragment.startActivity(intent);
    }
}

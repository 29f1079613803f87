/*
 * Opens MyProfileActivity for a friend-list entry. The friend is looked up by position in the
 * fragment's displayedFriends at tap time, so if the list has changed since binding, the tap opens
 * whichever entry now sits at that index.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class OpenProfileListener implements View.OnClickListener {
    final FriendListFragment.FriendAdapter adapter;
    final int position;

    OpenProfileListener(FriendListFragment.FriendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.startActivity(new Intent(adapter.fragment.getContext(), MyProfileActivity.class).
                putExtra("send_accesskey", adapter.fragment.displayedFriends.get(position).getSendAccessKey()).
                putExtra("tolbar_name", adapter.fragment.displayedFriends.get(position).getName()));

    }
}

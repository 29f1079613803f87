/*
 * Avatar click listener for a FriendsFragment row. It opens that user's profile, looking the user
 * up in items by the position fixed when the listener is built.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import app.business.ui.FriendsFragment.FriendsAdapter;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class FriendsFriendAvatarClickListener implements View.OnClickListener {
    /**
     * The adapter gives access to the fragment's items list and its startActivity.
     */
    final FriendsAdapter holder;
    /**
     * Index into fragment.items, captured when the listener is built.
     */
    final int position;

    FriendsFriendAvatarClickListener(FriendsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Opens MyProfileActivity with the access key and name of items at the captured position.
        // That index must still be valid when tapped.
        Intent intent = new Intent(holder.fragment.getActivity(), MyProfileActivity.class);
        intent.putExtra("send_accesskey", holder.fragment.items.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name", holder.fragment.items.get(position).getName());
        holder.fragment.startActivity(intent);
    }
}

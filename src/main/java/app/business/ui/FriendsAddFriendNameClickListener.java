/*
 * Links one row's name to a profile launch. The entry is looked up in the fragment's items list
 * only when tapped, so the extras match whatever sits at that index at that moment.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

/**
 * Same behaviour as ProfileOpenClickListener: opens MyProfileActivity for the holder.fragment.items
 * entry at the position captured when the listener is built.
 */
class FriendsAddFriendNameClickListener implements View.OnClickListener {
    final FriendsFragment.FriendsAdapter holder;
    /**
     * Row index fixed when the listener is built. It is not updated if items changes.
     */
    final int position;

    FriendsAddFriendNameClickListener(FriendsFragment.FriendsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Intent i3 = new Intent(holder.fragment.getActivity(), MyProfileActivity.class);
        // Both extras are read from one items entry, so they always describe the same entry.
        i3.putExtra("send_accesskey", holder.fragment.items.get(position).getSendAccessKey());
        i3.putExtra("tolbar_name", holder.fragment.items.get(position).getName());
        holder.fragment.startActivity(i3);
    }
}

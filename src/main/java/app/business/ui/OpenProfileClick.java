/*
 * Click handler for a row of the friends list that opens the profile screen. It passes the send
 * access key and the name of the item at the stored position as intent extras.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class OpenProfileClick implements View.OnClickListener {
    final FriendsFragment.FriendsAdapter holder;
    final int position;

    OpenProfileClick(FriendsFragment.FriendsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(holder.fragment.getActivity(),MyProfileActivity.class);
        // The item is looked up by position at click time, so if the list changed since binding,
        // the item now at that position is used.
        intent.putExtra("send_accesskey",holder.fragment.items.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name",holder.fragment.items.get(position).getName());
        holder.fragment.startActivity(intent);
    }
}

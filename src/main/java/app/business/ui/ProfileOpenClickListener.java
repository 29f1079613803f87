package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

/**
 * Opens MyProfileActivity for the entry in holder.fragment.items at position. The position is fixed
 * when the listener is built.
 */
class ProfileOpenClickListener implements View.OnClickListener {
    final FriendsFragment.FriendsAdapter holder;
    final int position;

    ProfileOpenClickListener(FriendsFragment.FriendsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i3 = new Intent(holder.fragment.getActivity(), MyProfileActivity.class);
        // Both extras come from the same items entry, so access key and name always match.
        i3.putExtra("send_accesskey", holder.fragment.items.get(position).getSendAccessKey());
        i3.putExtra("tolbar_name", holder.fragment.items.get(position).getName());
        holder.fragment.startActivity(i3);
    }
}

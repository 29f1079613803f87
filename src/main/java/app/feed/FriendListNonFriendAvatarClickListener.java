/*
 * Avatar click listener for a non-friend row in FriendListFragment. It starts MyProfileActivity
 * for the entry at the captured position and passes that entry's access key and name.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

/**
 * Opens the profile of the friend at the position captured at bind time.
 */
class FriendListNonFriendAvatarClickListener implements View.OnClickListener {
    final FriendListFragment.FriendAdapter holder;
    /**
     * Index into displayedFriends, fixed when the listener is built.
     */
    final int position;

    FriendListNonFriendAvatarClickListener(FriendListFragment.FriendAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        // The fragment's activity serves as the Intent's context.
        Context context = this.holder.fragment.getActivity();
        Intent intent = new Intent(context, MyProfileActivity.class);
        // The user's access key goes out as send_accesskey. The position must still be within
        // displayedFriends at click time, or get throws.
        intent.putExtra("send_accesskey", this.holder.fragment.displayedFriends.get(this.position).getSendAccessKey());
        intent.putExtra("tolbar_name", this.holder.fragment.displayedFriends.get(this.position).getName());
        this.holder.fragment.startActivity(intent);
    }
}

/*
 * Starts MyProfileActivity from the fragment for the requestList entry at the stored position,
 * with extras send_accesskey (the entry's access key) and tolbar_name (its name). Because get runs
 * twice at click time, the list must hold at least position + 1 entries when the click happens.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class CommentProfileClickListenerAlt implements View.OnClickListener {
    final FriendRequestFragment.RequestAdapter holder;
    final int position;

    CommentProfileClickListenerAlt(FriendRequestFragment.RequestAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        Context context = this.holder.fragment.getActivity();
        Intent intent = new Intent(context, MyProfileActivity.class);
        intent.putExtra("send_accesskey", this.holder.fragment.requestList.get(this.position).getSendAccessKey());
        intent.putExtra("tolbar_name", this.holder.fragment.requestList.get(this.position).getName());
        this.holder.fragment.startActivity(intent);
    }
}

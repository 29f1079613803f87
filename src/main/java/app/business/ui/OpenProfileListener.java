/*
 * Opens MyProfileActivity for the friend at a list position fixed when the listener was built,
 * passing that friend's send access key and name as extras.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class OpenProfileListener implements View.OnClickListener {
    final FriendsFragment.FriendsAdapter adapter;
    final int position;

    OpenProfileListener(FriendsFragment.FriendsAdapter friendsAdapter, int i) {
        this.adapter = friendsAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(this.adapter.fragment.getActivity(), MyProfileActivity.class);
        // Extra keys match by exact string, so the reading side must use these same spellings.
        myIntent.putExtra("send_accesskey", this.adapter.fragment.items.get(this.position).getSendAccessKey());
        myIntent.putExtra("tolbar_name", this.adapter.fragment.items.get(this.position).getName());
        this.adapter.fragment.startActivity(myIntent);
    }
}

/*
 * Opens MyProfileActivity for the friend at the position captured at construction, with the same
 * two extras and keys as OpenProfileListener.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class ProfileOpenListener implements View.OnClickListener {
    final FriendsFragment.FriendsAdapter adapter;
    final int position;

    ProfileOpenListener(FriendsFragment.FriendsAdapter friendsAdapter, int i) {
        this.adapter = friendsAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // If items changes after binding, position can point to a different friend or past the
        // end, where get throws.
        Intent myIntent = new Intent(this.adapter.fragment.getActivity(), MyProfileActivity.class);
        myIntent.putExtra("send_accesskey", this.adapter.fragment.items.get(this.position).getSendAccessKey());
        myIntent.putExtra("tolbar_name", this.adapter.fragment.items.get(this.position).getName());
        this.adapter.fragment.startActivity(myIntent);
    }
}

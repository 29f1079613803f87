/*
 * On tap, reads the access key of the friend at the position held by FriendOptionsClickListener,
 * looked up in the fragment's friends list at tap time. It passes that key to the fragment's
 * cancelRequest.
 */
package app.business.ui;

import android.view.View;

class UnfriendClickListener implements View.OnClickListener {
    final FriendOptionsClickListener holder;

    UnfriendClickListener(FriendOptionsClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        EmployeesFragment frag = this.holder.adapter.fragment;
        frag.cancelRequest(this.holder.adapter.fragment.friends.get(holder.position).getSendAccessKey());
    }
}

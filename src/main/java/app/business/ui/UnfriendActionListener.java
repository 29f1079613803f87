package app.business.ui;

import android.view.View;

class UnfriendActionListener implements View.OnClickListener {
    final SentRequestMenuListener owner;

    UnfriendActionListener(SentRequestMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SentRequestMenuListener sheet = owner;
        EmployeesFragment fragment = sheet.outer.fragment;
        // Acts at once, with no confirmation, using the position stored in
        // SentRequestMenuListener.
        fragment.sendFriendRequest(fragment.friends.get(sheet.position).getSendAccessKey());
    }
}

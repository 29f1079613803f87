/*
 * Click handler for an employee row that launches the profile screen through the owning fragment,
 * passing the chosen entry's access key and name.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

/**
 * Opens MyProfileActivity for the holder.fragment.friends entry at the position captured when the
 * listener is built.
 */
class ContactOpenClickListener implements View.OnClickListener {
    final EmployeesFragment.EmployeeAdapter holder;
    final int position;

    ContactOpenClickListener(EmployeesFragment.EmployeeAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent i3 = new Intent(holder.fragment.getActivity(), MyProfileActivity.class);
        // The position is fixed when the listener is built, but friends is read at click time, so
        // get() sees the list as it is when the click happens.
        i3.putExtra("send_accesskey", holder.fragment.friends.get(position).getSendAccessKey());
        i3.putExtra("tolbar_name", holder.fragment.friends.get(position).getName());
        holder.fragment.startActivity(i3);
    }
}

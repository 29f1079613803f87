/*
 * Launches MyProfileActivity when clicked, reading the send access key and name of
 * holder.fragment.friends at the position captured at construction and passing them as
 * "send_accesskey" and "tolbar_name" extras.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class ContactOpenListener implements View.OnClickListener {
    final EmployeesFragment.EmployeeAdapter holder;
    final int position;

    ContactOpenListener(EmployeesFragment.EmployeeAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i3 = new Intent(holder.fragment.getActivity(), MyProfileActivity.class);
        i3.putExtra("send_accesskey", holder.fragment.friends.get(position).getSendAccessKey());
        i3.putExtra("tolbar_name", holder.fragment.friends.get(position).getName());
        holder.fragment.startActivity(i3);
    }
}

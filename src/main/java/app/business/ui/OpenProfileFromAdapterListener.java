/*
 * Opens MyProfileActivity for the friend at a fixed position in the employee adapter's friends
 * list. It passes that friend's access key as send_accesskey and name as tolbar_name.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import app.business.ui.EmployeesFragment.EmployeeAdapter;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class OpenProfileFromAdapterListener implements View.OnClickListener {
    final EmployeeAdapter holder;
    final int position;

    OpenProfileFromAdapterListener(EmployeeAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.fragment.getActivity(), MyProfileActivity.class);
        // The position is captured at bind time, so friends must still hold that index when the
        // view is tapped.
        intent.putExtra("send_accesskey", holder.fragment.friends.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name", holder.fragment.friends.get(position).getName());
        holder.fragment.startActivity(intent);
    }
}

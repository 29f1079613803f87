/*
 * Opens MyProfileActivity for one list entry, passing that entry's send access key and name as
 * extras read from the employees fragment's friends list. The position is fixed when the listener
 * is created, so a click uses whatever entry is at that index at click time.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class MyProfileClickListener implements View.OnClickListener {

    /**
     * Opens the profile of the list entry at the given position.
     *
     * @see MyProfileActivity
     */
    final EmployeesFragment.EmployeeAdapter adapter;
    final int position;

    MyProfileClickListener(EmployeesFragment.EmployeeAdapter employeeAdapter, int position) {

        this.adapter = employeeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), MyProfileActivity.class);
        intent.putExtra("send_accesskey", adapter.fragment.friends.get(position).getSendAccessKey());
        intent.putExtra("tolbar_name", adapter.fragment.friends.get(position).getName());
        adapter.fragment.startActivity(intent);
    }
}

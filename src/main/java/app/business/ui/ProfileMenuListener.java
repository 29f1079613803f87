/*
 * Opens MyProfileActivity for the employee row at position, passing that person's send access key
 * and name as the send_accesskey and tolbar_name extras.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class ProfileMenuListener implements View.OnClickListener {

    final int position;
    final EmployeesFragment.EmployeeAdapter outer;

    ProfileMenuListener(EmployeesFragment.EmployeeAdapter employeeAdapter, int position) {
        this.outer = employeeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The row is looked up at tap time, so position must still lie within friends when the
        // menu is tapped.
        Intent intent = new Intent(outer.fragment.getActivity(), MyProfileActivity.class);
        intent.putExtra("send_accesskey", outer.fragment.friends.get(position).getSendAccessKey());

        intent.putExtra("tolbar_name", outer.fragment.friends.get(position).getName());
        outer.fragment.startActivity(intent);

    }

}

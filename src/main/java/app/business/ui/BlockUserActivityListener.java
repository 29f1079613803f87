/*
 * Opens BlockUserActivity from the employee adapter's fragment when the bound view is tapped. It
 * passes no extras, so the started screen gets no row or user from here.
 */
package app.business.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import app.business.ui.EmployeesFragment.EmployeeAdapter;

import com.beltaro.sid.sayitdoc.activity.BlockUserActivity;

class BlockUserActivityListener implements View.OnClickListener {
    final EmployeeAdapter holder;

    BlockUserActivityListener(EmployeeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = holder.fragment;
        fragment.startActivity(new Intent(fragment.getActivity(), BlockUserActivity.class));
    }
}

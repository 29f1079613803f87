/*
 * Loads the employee list result into the EmployeesFragment. With status "1" and data present it
 * swaps in the new list, updates the total label, shows or hides employeesList by the total and
 * attaches a fresh EmployeeAdapter. Any other outcome shows a snackbar with a black background and
 * white text. The loading dialog is dismissed on every path.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.business.model.FriendListResponse;

class FriendListCallback implements retrofit2.Callback<FriendListResponse> {
    final EmployeesFragment friendList;
    final LoadingDialog loadingDialog;

    FriendListCallback(EmployeesFragment employeesFragment, LoadingDialog loadingDialog) {
        this.friendList = employeesFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<FriendListResponse> call, retrofit2.Response<FriendListResponse> response) {
        RecyclerView recyclerView;
        String text;
        // A null response.body() and a status other than "1" both fall through to the shared snackbar
        // at the end.
        if (response.body() == null) {
            recyclerView = this.friendList.employeesList;
            text = "Something went wrong...!!";
        } else if (response.body().getStatusCode().equals("1")) {
            // Status "1" with null data is not treated as an error: it skips to a snackbar that
            // shows the server message.
            if (response.body().getData() != null) {
                // employees is cleared before being reassigned, so the old list object is emptied
                // too; friends is cleared and refilled from the new data, so it ends with the same
                // entries.
                this.friendList.employees.clear();
                this.friendList.friends.clear();
                this.friendList.employees = response.body().getData();
                // The total is shown as the server sent it, for example "Employees  12", with two
                // spaces.
                this.friendList.totalCountView.setText("Employees  " + response.body().getTotal());
                this.friendList.friends.addAll(this.friendList.employees);
                // The total must parse as an integer: "0" hides employeesList and any other number
                // shows it, while a non-numeric total throws NumberFormatException.
                if (Integer.parseInt(response.body().getTotal()) == 0) {
                    this.friendList.employeesList.setVisibility(View.GONE);
                } else {
                    this.friendList.employeesList.setVisibility(View.VISIBLE);
                }
                EmployeesFragment employeesFragment = this.friendList;
                // Each successful load builds a new adapter and attaches it with the fragment's
                // existing layoutManager; the fragment instance creates it because EmployeeAdapter
                // is an inner class.
                employeesFragment.adapter = employeesFragment.new EmployeeAdapter();
                EmployeesFragment employeesFragment2 = this.friendList;
                employeesFragment2.employeesList.setLayoutManager(employeesFragment2.layoutManager);
                EmployeesFragment employeesFragment3 = this.friendList;
                employeesFragment3.employeesList.setAdapter(employeesFragment3.adapter);
                this.friendList.adapter.notifyDataSetChanged();
                this.loadingDialog.dismiss();
                return;
            }
            // In this branch the dialog is dismissed before the snackbar is built, unlike the
            // shared path below.
            this.loadingDialog.dismiss();
            Snackbar resultSuccess = Snackbar.make(this.friendList.employeesList, response.body().getMessage(), Snackbar.LENGTH_LONG);
            resultSuccess.setActionTextColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorwhite));
            View snackbarView = resultSuccess.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorBlack));
            ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorwhite));
            resultSuccess.show();
            return;
        } else {
            recyclerView = this.friendList.employeesList;
            text = response.body().getMessage();
        }
        // The snackbar gets a black background and white text.
        Snackbar snackbar = Snackbar.make(recyclerView, text, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorwhite));
        View snackbarView2 = snackbar.getView();
        snackbarView2.setBackgroundColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorBlack));
        ((TextView) snackbarView2.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorwhite));
        snackbar.show();
        this.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<FriendListResponse> call, Throwable t) {
        // Dismisses first, then shows the generic message; the Throwable is not used.
        this.loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.friendList.employeesList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorBlack));
        ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

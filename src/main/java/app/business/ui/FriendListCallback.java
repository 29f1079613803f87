package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.business.model.FriendListResponse;

/**
 * Loads the employee list into EmployeesFragment and reports other outcomes in a snackbar. Every
 * path dismisses the loading dialog.
 */
class FriendListCallback implements f.d_2<FriendListResponse> {
    final EmployeesFragment friendList;
    final LoadingDialog loadingDialog;

    FriendListCallback(EmployeesFragment employeesFragment, LoadingDialog loadingDialog) {
        this.friendList = employeesFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(f.b_2<FriendListResponse> call, f.u<FriendListResponse> response) {
        RecyclerView recyclerView;
        String text;
        // A null response.a() and a status other than "1" both fall through to the shared snackbar
        // at the end.
        if (response.a() == null) {
            recyclerView = this.friendList.employeesList;
            text = "Something went wrong...!!";
        } else if (response.a().getStatusCode().equals("1")) {
            if (response.a().getData() != null) {
                // friends is cleared before addAll, so it ends up holding exactly the new
                // employees with no duplicates. employees is then replaced by the returned list.
                this.friendList.employees.clear();
                this.friendList.friends.clear();
                this.friendList.employees = response.a().getData();
                this.friendList.totalCountView.setText("Employees  " + response.a().getTotal());
                this.friendList.friends.addAll(this.friendList.employees);
                // getTotal must be a numeric string, or Integer.parseInt throws. A total of 0
                // hides the list.
                if (Integer.parseInt(response.a().getTotal()) == 0) {
                    this.friendList.employeesList.setVisibility(View.GONE);
                }
                EmployeesFragment employeesFragment = this.friendList;
                // A new adapter is built on every successful load and attached together with the
                // fragment's layoutManager.
                employeesFragment.adapter = employeesFragment.new EmployeesAdapter();
                EmployeesFragment employeesFragment2 = this.friendList;
                employeesFragment2.employeesList.setLayoutManager(employeesFragment2.layoutManager);
                EmployeesFragment employeesFragment3 = this.friendList;
                employeesFragment3.employeesList.setAdapter(employeesFragment3.adapter);
                this.friendList.adapter.c();
                this.loadingDialog.dismiss();
                return;
            }
            // Status "1" with no data shows the server message instead of a list.
            this.loadingDialog.dismiss();
            Snackbar resultSuccess = Snackbar.make(this.friendList.employeesList, response.a().getMessage(), 0);
            resultSuccess.e(ContextCompat.a(this.friendList.d(), R.color.colorwhite));
            View snackbarView = resultSuccess.g();
            snackbarView.setBackgroundColor(ContextCompat.a(this.friendList.d(), R.color.colorBlack));
            ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.a(this.friendList.d(), R.color.colorwhite));
            resultSuccess.l();
            return;
        } else {
            recyclerView = this.friendList.employeesList;
            text = response.a().getMessage();
        }
        // Duration 0 is Snackbar.LENGTH_LONG. The snackbar gets a black background and white text.
        Snackbar snackbar = Snackbar.make(recyclerView, text, 0);
        snackbar.e(ContextCompat.a(this.friendList.d(), R.color.colorwhite));
        View snackbarView2 = snackbar.g();
        snackbarView2.setBackgroundColor(ContextCompat.a(this.friendList.d(), R.color.colorBlack));
        ((TextView) snackbarView2.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.a(this.friendList.d(), R.color.colorwhite));
        snackbar.l();
        this.loadingDialog.dismiss();
    }

    @Override
    public void a(f.b_2<FriendListResponse> call, Throwable t) {
        this.loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.friendList.employeesList, "Something went wrong...!!", 0);
        snackbar.e(ContextCompat.a(this.friendList.d(), R.color.colorwhite));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(ContextCompat.a(this.friendList.d(), R.color.colorBlack));
        ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.a(this.friendList.d(), R.color.colorwhite));
        snackbar.l();
    }
}

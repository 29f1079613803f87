package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.BaseResponse;

/**
 * Handles the result of an unfriend request. On status "1" refreshLayout is hidden and setupData
 * reloads the list. Otherwise a snackbar shows the server message, or a generic one when
 * response.body() is null.
 */
class UnfriendCallback implements retrofit2.Callback<BaseResponse> {
    final EmployeesFragment friendList;
    final LoadingDialog loadingDialog;

    UnfriendCallback(EmployeesFragment employeesFragment, LoadingDialog loadingDialog) {
        this.friendList = employeesFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        RecyclerView recyclerView;
        String text;
        if (response.body() == null) {
            recyclerView = this.friendList.employeesList;
            text = "Something went wrong...!!";
        } else if (response.body().getStatusCode().equals("1")) {
            // The loading dialog is dismissed on every path, including failure.
            this.loadingDialog.dismiss();
            this.friendList.refreshLayout.hide();
            this.friendList.setupData();
            return;
        } else {
            recyclerView = this.friendList.employeesList;
            text = response.body().getMessage();
        }
        Snackbar snackbar = Snackbar.make(recyclerView, text, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorBlack));
        ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorwhite));
        snackbar.show();
        this.loadingDialog.dismiss();
    }

    /**
     * On failure refreshLayout is not hidden, and a generic message is shown.
     */
    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        this.loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.friendList.employeesList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorBlack));
        ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.friendList.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

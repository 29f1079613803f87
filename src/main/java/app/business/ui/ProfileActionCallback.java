/*
 * Handles the BaseResponse of an action started from EmployeesFragment. Status "1" dismisses the
 * loader, hides fragment.refreshLayout and then calls fragment.setupData(). Any other status, a
 * null body or a failed call shows a long white-on-black Snackbar on employeesList with the server
 * message or a generic text, and still dismisses the loader.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class ProfileActionCallback implements retrofit2.Callback<BaseResponse> {
    final EmployeesFragment fragment;
    final LoadingDialog loader;

    ProfileActionCallback(EmployeesFragment fragment, LoadingDialog loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        if (response.body() != null) {
            // The status is matched as the string "1"; any other value counts as a failure and
            // shows getMessage().
            if (response.body().getStatusCode().equals("1")) {
                loader.dismiss();
                // refreshLayout is hidden before setupData() runs, and the early return skips
                // every Snackbar.
                fragment.refreshLayout.hide();
                fragment.setupData();
                return;
            } else {
                // The message comes straight from the server body and is anchored on
                // employeesList.
                Snackbar snackbar = Snackbar.make(fragment.employeesList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
                // On a non-"1" status, the loader stays up until the message Snackbar has been
                // shown.
                loader.dismiss();
            }
        } else {
            // A null response.body() has no server message, so the fixed generic text is shown.
            Snackbar snackbar = Snackbar.make(fragment.employeesList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
            loader.dismiss();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        // A failed call shows the same generic text as a null body, after the loader is closed.
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(fragment.employeesList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

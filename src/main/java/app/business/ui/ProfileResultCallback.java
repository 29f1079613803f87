/*
 * Handles a BaseResponse for EmployeesFragment the same way ProfileActionCallback does. Status "1"
 * dismisses the loader, hides fragment.refreshLayout and calls setupData(). Anything else shows a
 * long white-on-black Snackbar on employeesList, with the server message, or a generic text for a
 * null body or a failed call. The loader is dismissed on each of these paths.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class ProfileResultCallback implements retrofit2.Callback<BaseResponse> {
    final EmployeesFragment fragment;
    final LoadingDialog loader;

    ProfileResultCallback(EmployeesFragment fragment, LoadingDialog loader) {
        this.fragment  = fragment;
        this.loader= loader;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        // parent is only assigned on the Snackbar paths; the success path returns without using
        // it.
        View parent;
        if (response.body() != null) {
            // The status is compared as the string "1"; every other value is reported with the
            // server's message.
            if (response.body().getStatusCode().equals("1")) {
                loader.dismiss();

                // Hides refreshLayout before setupData(), then returns so no Snackbar is shown for
                // a success.
                fragment.refreshLayout.hide();
                fragment.setupData();

                return;
            }else{
                parent = fragment.employeesList;
                Snackbar snackbar = Snackbar.make(parent, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                // snackbar_text is the Snackbar's own TextView, coloured white to stand out on the
                // black background.
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
                // The loader closes only after the failure message is on screen.
                loader.dismiss();
            }
        } else {
            // There is no message to read when response.body() is null, so the fixed text is shown.
            parent = fragment.employeesList;
            Snackbar snackbar = Snackbar.make(parent, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
            loader.dismiss();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        // On a failed call, the loader is closed first and then the generic text is shown on
        // employeesList.
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(fragment.employeesList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

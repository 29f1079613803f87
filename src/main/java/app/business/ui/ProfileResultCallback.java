package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Same handling as ProfileActionCallback for an EmployeesFragment request. Only status "1"
 * refreshes; everything else shows a message on employeesList.
 */
class ProfileResultCallback implements f.d_2<BaseResponse> {
    final EmployeesFragment fragment;
    final LoadingDialog loader;

    ProfileResultCallback(EmployeesFragment fragment, LoadingDialog loader) {
        this.fragment  = fragment;
        this.loader= loader;
    }

    @Override
    public void a(f.b_2<BaseResponse> call, f.u<BaseResponse> response) {
        View parent;
        if (response.a() != null) {
            // On success the loader is dismissed, refreshLayout hidden and setupData() called
            // again. It returns before any message code runs.
            if (response.a().getStatusCode().equals("1")) {
                loader.dismiss();

                fragment.refreshLayout.hide();
                fragment.setupData();

                return;
            }else{
                // Any code other than "1", including an empty string, shows the server's own
                // message text.
                parent = fragment.employeesList;
                Snackbar snackbar = Snackbar.a(parent, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
                View sbView = snackbar.g();
                sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
                snackbar.l();
                loader.dismiss();
            }
        } else {
            // There is no message to read when response.a() is null, so the fixed text is shown.
            parent = fragment.employeesList;
            Snackbar snackbar = Snackbar.a(parent, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
            View sbView = snackbar.g();
            sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
            snackbar.l();
            loader.dismiss();
        }
    }

    @Override
    public void a(f.b_2<BaseResponse> call, Throwable t) {
        // Throwable overload: t is never used, and the loader is dismissed before the message.
        loader.dismiss();
        Snackbar snackbar = Snackbar.a(fragment.employeesList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        View sbView = snackbar.g();
        sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        snackbar.l();
    }
}

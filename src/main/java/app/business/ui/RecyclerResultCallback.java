/*
 * Retrofit callback for a request made from the friends fragment, with status code "1" as success.
 * On success it calls the fragment's init first, then dismisses the loading dialog and hides the
 * refresh layout. Otherwise it shows a long black snackbar with white text over the list view and
 * dismisses the dialog. The text is the server's message for a non-success body, or a fixed
 * message for a missing body or a network failure.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RecyclerResultCallback implements Callback<BaseResponse> {
    final FriendsFragment fragment;
    final LoadingDialog dialog;

    RecyclerResultCallback(FriendsFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Retrofit returns a null body for a non-success HTTP status, so that case goes to the
        // fixed-message branch.
        if (response.body() != null) {
            if ((response.body().getStatusCode().equals("1"))) {
                // Unlike the other friends callbacks, init runs before the dialog and refresh
                // layout are hidden, so anything init shows appears while the loading dialog is
                // still up.
                fragment.init();
                dialog.dismissDialog();
                fragment.refreshLayout.hide();
            } else {
                // A body whose status is not "1" has its server message shown as is.
                Snackbar snackbar= Snackbar.make(fragment.listView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View view=snackbar.getView();
                view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
                // snackbar_text is the support library's id for the message view; it is recolored
                // white against the black background.
                TextView tv=(TextView)view.findViewById(R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                snackbar.show();
                dialog.dismissDialog();
            }
        } else {
            // With no body to read, the fixed message is shown, then the dialog is dismissed.
            Snackbar snackbar= Snackbar.make(fragment.listView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View view=snackbar.getView();
            view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
            TextView tv=(TextView)view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
            snackbar.show();
            dialog.dismissDialog();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // A transport failure dismisses the dialog first and shows the same fixed message as a
        // missing body.
        dialog.dismissDialog();
        Snackbar snackbar=Snackbar.make(fragment.listView,"Something went wrong...!!",Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        View view=snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
        TextView tv=(TextView)view.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        snackbar.show();
    }
}

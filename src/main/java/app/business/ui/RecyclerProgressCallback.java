/*
 * Retrofit callback for a request made from the friends fragment, with status code "1" as success.
 * On success it dismisses the loading dialog, hides the refresh layout and calls the fragment's
 * init. A non-success body shows the server's message in a long black snackbar with white text
 * over the list view. A missing body or a network failure shows a fixed message the same way. The
 * dialog is dismissed on every outcome.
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

class RecyclerProgressCallback implements Callback<BaseResponse> {
    final FriendsFragment fragment;
    final LoadingDialog dialog;

    RecyclerProgressCallback(FriendsFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Retrofit gives a null body for a non-success HTTP status, so that case takes the
        // fixed-message branch below.
        if (response.body() != null) {

            if (response.body().getStatusCode().equals("1")) {
                dialog.dismissDialog();
                fragment.refreshLayout.hide();
                // The fragment is re-initialised only on success; the refresh indicator is hidden
                // just before.
                fragment.init();
            } else {
                // The server's message is shown as is for a body whose status is not "1".
                Snackbar snackbar= Snackbar.make(fragment.listView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View view=snackbar.getView();
                view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
                // The support library's snackbar_text view is recolored white to contrast with the
                // black background set just above.
                TextView tv=(TextView)view.findViewById(R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                snackbar.show();
                dialog.dismissDialog();
            }
        } else {
            // With no body, the fixed text is shown; the dialog is dismissed only after the
            // snackbar is up.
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
        // On a transport failure there is no response at all, so only the fixed message can be
        // shown.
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

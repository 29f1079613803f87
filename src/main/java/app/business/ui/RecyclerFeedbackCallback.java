/*
 * Retrofit callback for a request made from the friends fragment. When the body's status code is
 * "1", it dismisses the loading dialog, hides the refresh layout and calls the fragment's init.
 * Any other outcome shows a long snackbar, black with white text, over the list view and dismisses
 * the dialog. A non-success body shows the server's message; a missing body or network failure
 * shows a fixed message.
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

class RecyclerFeedbackCallback implements Callback<BaseResponse> {
    final FriendsFragment fragment;
    final LoadingDialog dialog;

    RecyclerFeedbackCallback(FriendsFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Retrofit leaves the body null for a non-success HTTP status, which falls to the
        // fixed-message branch below.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                dialog.dismissDialog();
                fragment.refreshLayout.hide();
                // init is called only on success, so the fragment reloads only when the server
                // accepted the request.
                fragment.init();
            } else {
                // A rejection with a body shows the server's own message in place of the fixed
                // text.
                Snackbar snackbar= Snackbar.make(fragment.listView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View view=snackbar.getView();
                view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
                // snackbar_text is the support library's id for the message view; recoloring it
                // keeps white text on the black background.
                TextView tv=(TextView)view.findViewById(R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                snackbar.show();
                dialog.dismissDialog();
            }
        } else {
            // No body to read, so a fixed message is shown; the dialog is dismissed after the
            // snackbar, as in the rejection branch.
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
        // A transport failure dismisses the dialog first, then shows the same fixed message as a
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

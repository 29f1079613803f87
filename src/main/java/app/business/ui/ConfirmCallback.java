/*
 * Handles the reply to a status-only BaseResponse request made from FriendsFragment, in the same
 * way as the fragment's other action callbacks. A "1" status hides the loading dialog and
 * refreshLayout and then calls fragment.init(), while any other status shows the message the
 * server sent. A null body or a transport failure shows a generic message instead. Each Snackbar
 * is black with white text and anchored on fragment.listView, and the dialog passed to the
 * constructor is hidden on every path.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class ConfirmCallback implements retrofit2.Callback<BaseResponse> {
    private final FriendsFragment fragment;
    private final LoadingDialog loadingDialog;

    ConfirmCallback(FriendsFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        if (response.body() != null) {
            // Success is decided only by the status string equalling "1"; the message field is not
            // read on this path.
            if (response.body().getStatusCode().equals("1")) {
                loadingDialog.hideLoading();
                fragment.refreshLayout.hide();
                fragment.init();
                // The early return avoids running the trailing hideLoading a second time.
                return;
            } else {
                Snackbar snackbar = Snackbar.make(fragment.listView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                        .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
        } else {
            // A null response.body() gets a generic message.
            Snackbar snackbar = Snackbar.make(fragment.listView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                    .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
        // Both non-success branches fall through to here, so the dialog stays up while the
        // Snackbar is built and closes afterwards.
        loadingDialog.hideLoading();
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        // Retrofit calls onFailure when no reply could be read at all, so there is no server
        // message to show and only the generic text is used.
        loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(fragment.listView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

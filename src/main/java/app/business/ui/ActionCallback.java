/*
 * Handles the reply to a FriendsFragment request whose answer is only a BaseResponse status. A
 * status code of "1" hides the loading dialog, hides the fragment's refreshLayout and calls
 * fragment.init(). Any other code shows the server's message, and a missing body or a failed call
 * shows a generic message, in a black Snackbar with white text anchored on fragment.listView. The
 * loading dialog ends up hidden on every path, whichever of the two callbacks Retrofit runs.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class ActionCallback implements retrofit2.Callback<BaseResponse> {
    private final FriendsFragment fragment;
    private final LoadingDialog loadingDialog;

    ActionCallback(FriendsFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        // Retrofit calls onResponse for any HTTP reply, so an error status such as 404 or 500
        // arrives here with a null body rather than in onFailure.
        if (response.body() != null) {
            // Only the exact string "1" takes the success path; every other code, including an
            // empty one, falls to the message branch.
            if (response.body().getStatusCode().equals("1")) {
                loadingDialog.hideLoading();
                fragment.refreshLayout.hide();
                fragment.init();
                // Returning here skips the shared hideLoading at the end, which would only repeat
                // the call just made.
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
            // When response.body() is null, a generic message is shown and the final hide runs.
            Snackbar snackbar = Snackbar.make(fragment.listView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                    .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
        // Reached by both message branches, so the dialog closes after the Snackbar has been
        // queued rather than before.
        loadingDialog.hideLoading();
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        // Reached when no usable reply exists (no connection, an I/O error or a body that could
        // not be converted), so only the generic text is available.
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

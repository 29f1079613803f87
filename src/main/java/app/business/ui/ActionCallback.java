package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Handles the reply to a FriendsFragment action. Success hides the dialog and re-runs the
 * fragment's init.
 */
class ActionCallback implements f.d_2<BaseResponse> {
    private final FriendsFragment fragment;
    private final LoadingDialog loadingDialog;

    ActionCallback(FriendsFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(f.b_2<BaseResponse> call, f.u<BaseResponse> response) {
        if (response.a() != null) {
            if (response.a().getStatusCode().equals("1")) {
                // The return after init keeps the success path from reaching the hide at the end.
                loadingDialog.hideLoading();
                fragment.refreshLayout.hide();
                fragment.init();
                return;
            } else {
                // For a status other than "1", the server's message is shown and the final hide
                // still runs.
                Snackbar snackbar = Snackbar.make(fragment.listView, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
                View snackbarView = snackbar.g();
                snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.d(), R.color.colorBlack));
                ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                        .setTextColor(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
                snackbar.l();
            }
        } else {
            // When response.a() is null, a generic message is shown and the final hide runs.
            Snackbar snackbar = Snackbar.make(fragment.listView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.e(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
            View snackbarView = snackbar.g();
            snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.d(), R.color.colorBlack));
            ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                    .setTextColor(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
            snackbar.l();
        }
        loadingDialog.hideLoading();
    }

    @Override
    public void a(f.b_2<BaseResponse> call, Throwable t) {
        // On a failed call, the dialog is hidden before the generic message is shown.
        loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(fragment.listView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.d(), R.color.colorBlack));
        ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                .setTextColor(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
        snackbar.l();
    }
}

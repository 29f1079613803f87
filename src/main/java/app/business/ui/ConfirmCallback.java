package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Handles the reply to a FriendsFragment action where success is followed by re-running that
 * fragment's init.
 */
class ConfirmCallback implements f.d_2<BaseResponse> {
    private final FriendsFragment fragment;
    private final LoadingDialog loadingDialog;

    ConfirmCallback(FriendsFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(f.b_2<BaseResponse> call, f.u<BaseResponse> response) {
        if (response.a() != null) {
            if (response.a().getStatusCode().equals("1")) {
                // On status "1", the dialog is hidden, refreshLayout.hide() is called and
                // fragment.init() runs. The early return skips the final hide.
                loadingDialog.hideLoading();
                fragment.refreshLayout.hide();
                fragment.init();
                return;
            } else {
                // Any other status shows the server's message and falls through to the final hide.
                Snackbar snackbar = Snackbar.make(fragment.listView, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
                View snackbarView = snackbar.g();
                snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.d(), R.color.colorBlack));
                ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                        .setTextColor(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
                snackbar.l();
            }
        } else {
            // A null response.a() gets a generic message.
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

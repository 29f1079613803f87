/*
 * Retrofit callback that closes a LoadingDialog when a BaseResponse call finishes. On a rejected
 * status, an empty body or a transport failure, it also reports the problem in a Snackbar anchored
 * on HomeFragment's postsRecycler. The fragment and the dialog are both given by whoever enqueues
 * the call. All three Snackbar paths share one styling: a black background with white message
 * text.
 */
package app.feed;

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

/**
 * Callback for a BaseResponse request. Every outcome dismisses the loading dialog. A non-"1"
 * status, a null response.body() or a failure also shows a Snackbar anchored on the feed list.
 */
class HomeCancelJobApplicationCallback implements Callback<BaseResponse> {
    /**
     * Read for postsRecycler, which anchors the Snackbar, and for getActivity(), which supplies
     * the colour context and shows whether the fragment is still attached.
     */
    final HomeFragment fragment;
    /**
     * Passed in by the caller; this callback only dismisses it, and does so on every path.
     */
    final LoadingDialog loadingDialog;

    HomeCancelJobApplicationCallback(HomeFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null) {
            // Status "1" is the only success value. The comparison is on the exact string, so "01"
            // or " 1" take the else branch.
            if (response.body().getStatusCode().equals("1")) {
                this.loadingDialog.dismissDialog();
            } else if (this.fragment.getActivity() != null) {
                this.loadingDialog.dismissDialog();
                // The server's message is shown unchanged; Snackbar.make searches upward from
                // postsRecycler for a parent view to attach to.
                Snackbar snackbar = Snackbar.make(this.fragment.postsRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
                ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
            // This runs after both status branches, so the dialog is dismissed a second time.
            // dismissDialog has to accept repeated calls.
            this.loadingDialog.dismissDialog();
            return;
        }
        // Reached only when response.body() is null. The server message is replaced by fixed text.
        this.loadingDialog.dismissDialog();
        // A detached fragment returns null from getActivity(), and ContextCompat.getColor needs a
        // context, so the message is dropped.
        if (this.fragment.getActivity() == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(this.fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // A transport or conversion failure is handled like an empty body: close the dialog, then
        // show the fixed text only if the fragment is still attached.
        this.loadingDialog.dismissDialog();
        if (this.fragment.getActivity() == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(this.fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

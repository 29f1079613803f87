/*
 * Handles the reply to a request made from HomeFragment while a loading dialog is showing. Status
 * "1" only redraws the feed list. Any other status shows the server's message, and a null body or
 * a failed call shows a try-again message, in a snackbar over the posts list. The dialog is
 * dismissed on every path.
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

class StatusCallback implements Callback<BaseResponse> {
    final HomeFragment fragment;
    final LoadingDialog dialog;

    StatusCallback(HomeFragment homeFragment, LoadingDialog loadingDialog) {
        this.fragment = homeFragment;
        this.dialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Snackbar snackbar;
        // Nothing in the body is read on success, so the adapter redraws whatever data it already
        // holds.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                this.fragment.feedAdapter.notifyDataSetChanged();
                this.dialog.dismiss();
            } else {
                this.dialog.dismiss();
                snackbar = Snackbar.make(this.fragment.postsRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                // Unlike the friend-list callbacks, the action colour here is black; only the
                // message text is set to white below.
                snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
                View snackBarview = snackbar.getView();
                snackBarview.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
                ((TextView) snackBarview.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
            // This runs after both branches, so every non-null body leads to two dismiss calls.
            this.dialog.dismiss();
        } else {
            this.dialog.dismiss();
            // A missing body asks the user to try again, with the same text that onFailure uses.
            snackbar = Snackbar.make(this.fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
            View snackBarview2 = snackbar.getView();
            snackBarview2.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
            ((TextView) snackBarview2.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // The dialog is closed first, then the same try-again snackbar as in the missing-body case
        // is shown.
        this.dialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        View snackBarview = snackbar.getView();
        snackBarview.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) snackBarview.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

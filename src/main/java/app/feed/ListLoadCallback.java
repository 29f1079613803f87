/*
 * Handles the server reply to a friend-list request made while a loading dialog is showing. Status
 * "1" dismisses the dialog, hides the refresh indicator and reloads the list through the fragment.
 * Another status shows the server's message, and a null body or a network failure shows a generic
 * message. Each of these appears in a white-on-black snackbar. The colour lookups use the
 * fragment's activity as their context, so this callback expects the fragment to still be attached
 * when the reply arrives.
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

class ListLoadCallback implements Callback<BaseResponse> {
    final FriendListFragment fragment;
    final LoadingDialog loadingDialog;

    ListLoadCallback(FriendListFragment friendListFragment, LoadingDialog loadingDialog) {
        this.fragment = friendListFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Snackbar snackbar;
        // A null body skips the status check and falls to the generic text below.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                this.loadingDialog.dismiss();
                this.fragment.refreshLayout.hide();
                this.fragment.loadFriendList();
                return;
            }
            // Any status other than "1" shows the message the server sent with it.
            snackbar = Snackbar.make(this.fragment.friendList, response.body().getMessage(), Snackbar.LENGTH_LONG);
        } else {
            snackbar = Snackbar.make(this.fragment.friendList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        }
        // Both error cases share the white-text, black-background styling.
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
        this.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Here the dialog is dismissed before the snackbar is built, while onResponse dismisses it
        // only after showing one.
        this.loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.fragment.friendList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

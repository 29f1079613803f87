/*
 * Handles the server reply to a friend-list request made while a loading dialog is showing. A
 * status code of "1" dismisses the dialog, hides the refresh indicator and reloads the list
 * through the fragment. Any other status shows the server's message in a snackbar, and a missing
 * body or a network failure shows a generic message. The dialog is dismissed on every path, and no
 * snackbar is styled or shown once the fragment has no activity, because the colour lookups need
 * it as their context.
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

class FeedLoadCallback implements Callback<BaseResponse> {
    final FriendListFragment fragment;
    final LoadingDialog loadingDialog;

    FeedLoadCallback(FriendListFragment friendListFragment, LoadingDialog loadingDialog) {
        this.fragment = friendListFragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        Snackbar snackbar;
        // Retrofit leaves the body null when the HTTP response is not a success, so that case gets
        // the generic text.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                this.loadingDialog.dismiss();
                this.fragment.refreshLayout.hide();
                this.fragment.loadFriendList();
                return;
            }
            // Any status other than "1", for example "0", reaches this line and shows the server's
            // own message.
            snackbar = Snackbar.make(this.fragment.friendList, response.body().getMessage(), Snackbar.LENGTH_LONG);
        } else {
            snackbar = Snackbar.make(this.fragment.friendList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        }
        // This check comes only after the snackbar is made, because making it needs just the list
        // view, while styling it needs a context.
        if (this.fragment.getActivity() == null) {
            this.loadingDialog.dismiss();
            return;
        }
        // Shared styling of white text on black.
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
        this.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        this.loadingDialog.dismiss();
        if (this.fragment.getActivity() == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(this.fragment.friendList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

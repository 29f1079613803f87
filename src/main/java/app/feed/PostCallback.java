/*
 * Handles a BaseResponse for a request made from FriendListFragment. On success it closes the
 * fragment's refreshLayout and reloads the list through loadFriendList(). A non-success status
 * shows the server message in a black snackbar over friendList, and a null body or a failure shows
 * a fixed message the same way. The LoadingDialog is hidden on every path.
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
 * Handles the block response for FriendListFragment. The status code must be non-null, and only "1"
 * counts as success.
 */
class PostCallback implements Callback<BaseResponse> {
    /**
     * Owning fragment: its refreshLayout, friendList and loadFriendList() are used, and its
     * activity resolves colors, so it must still be attached.
     */
    final FriendListFragment fragment;
    final LoadingDialog dialog;

    PostCallback(FriendListFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // On success the dialog is hidden, the bottom sheet closed and the friend list
                // reloaded. The return skips the hide call below, since it is already done.
                dialog.hideLoading();
                fragment.refreshLayout.hide();
                fragment.loadFriendList();
                return;
            } else {
                // Any status other than "1" lands here. The server's message is shown as given,
                // anchored to friendList.
                Snackbar snackbar = Snackbar.make(fragment.friendList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                // Unlike the other feed callbacks, the action text is white here, the same as the
                // message text on the black background.
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));

                View snackView = snackbar.getView();
                snackView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                TextView textView = (TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
            // Reached only for non-success statuses, because the success branch returns before
            // this line.
            dialog.hideLoading();
        } else {
            // Retrofit gives a null body for a non-2xx response, so this fixed text replaces any
            // server message. Here the dialog is hidden after the snackbar is shown.
            Snackbar snackbar = Snackbar.make(fragment.friendList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));

            View snackView = snackbar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = (TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
            dialog.hideLoading();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Called for network errors or failures to read the response; the dialog is hidden before
        // the snackbar, and the throwable is not used.
        dialog.hideLoading();
        Snackbar snackbar = Snackbar.make(fragment.friendList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));

        View snackView = snackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

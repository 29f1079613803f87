/*
 * Handles a BaseResponse result for a FriendListFragment. A body with status code "1" hides the
 * loading dialog and the fragment's refreshLayout, then calls loadFriendList so the list reflects
 * the change. A body with any other status shows its own message in a long black Snackbar with
 * white text on the fragment's friendList; a missing body or a failed call shows a fixed text the
 * same way. The LoadingDialog passed to the constructor is hidden on each of these paths, so the
 * caller only needs to show it before enqueuing the call.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.BaseResponse;

class ProfileDeleteCallback implements retrofit2.Callback<BaseResponse> {
    /**
     * Gives access to the fragment's friendList, refreshLayout, activity and loadFriendList, all
     * used from the callbacks below.
     */
    final FriendListFragment fragment;
    final LoadingDialog dialog;

    ProfileDeleteCallback(FriendListFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        if (response.body() != null) {
            // Success is only the exact string "1"; the server's message is not shown on this
            // path.
            if (response.body().getStatusCode().equals("1")) {
                dialog.hideProgress();
                fragment.refreshLayout.hide();
                // Reloading is the only refresh done on success; nothing is removed from the list
                // locally.
                fragment.loadFriendList();
            } else {
                // Colours are set by hand to match the
                // other callbacks of this fragment.
                Snackbar snackbar = Snackbar.make(fragment.friendList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
                dialog.hideProgress();
            }
        } else {
            // A response without a body carries no message, so the fixed text stands in for it.
            Snackbar snackbar = Snackbar.make(fragment.friendList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
            dialog.hideProgress();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        // A network or conversion failure lands here instead of onResponse; the dialog is hidden
        // first, then the same black bar is shown.
        dialog.hideProgress();
        Snackbar snackbar = Snackbar.make(fragment.friendList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

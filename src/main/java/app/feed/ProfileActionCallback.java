/*
 * Reacts to the outcome of a Retrofit call that yields a BaseResponse, on behalf of a
 * FriendListFragment. A body whose status code is "1" counts as success: the progress dialog is
 * hidden, the fragment's refreshLayout is hidden and the friend list is loaded again. Any other
 * status, a missing body or a transport failure shows a long Snackbar, black with white text,
 * anchored to the fragment's friendList view. The callback is given the LoadingDialog and hides it
 * on every path, so the caller only shows it before enqueuing.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.BaseResponse;

class ProfileActionCallback implements retrofit2.Callback<BaseResponse> {
    /**
     * Read on every outcome for its friendList anchor view, its refreshLayout and its activity,
     * which is the context for the colour lookups.
     */
    final FriendListFragment fragment;
    final LoadingDialog dialog;

    ProfileActionCallback(FriendListFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        if (response.body() != null) {
            // The status is compared as the string "1"; any other value, for example "0", goes to
            // the else branch and shows the server's own message text.
            if (response.body().getStatusCode().equals("1")) {
                dialog.hideProgress();
                fragment.refreshLayout.hide();
                // The list is reloaded only on success, so a rejected request leaves the list on
                // screen unchanged.
                fragment.loadFriendList();
            } else {
                // Background and text colours are set
                // by hand so the bar reads the same on every screen that uses this callback.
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
            // With no body there is no server message to show, so a fixed text is used instead.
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
        // Here the dialog is hidden before the bar is built, while onResponse hides it last; both
        // leave it hidden once the method returns.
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

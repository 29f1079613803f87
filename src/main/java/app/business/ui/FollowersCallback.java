/*
 * Handles the followers list reply for FriendsFragment and rebuilds the list from it. With a "1"
 * status and data, it replaces friends with the returned list, refills items from it and shows
 * "Followers  " followed by the total. It hides listView when the total parses to 0, then creates
 * a new FriendsAdapter and attaches it together with the fragment's layout manager. A "1" status
 * without data, any other status, a missing body or a failed call each show a black Snackbar on
 * listView instead. The loading dialog is hidden on every path.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import app.business.model.FriendListResponse;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class FollowersCallback implements retrofit2.Callback<FriendListResponse> {
    private final FriendsFragment fragment;
    private final LoadingDialog loadingDialog;

    FollowersCallback(FriendsFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<FriendListResponse> call, retrofit2.Response<FriendListResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                if (response.body().getData() != null) {
                    // Both lists are emptied first: friends is then pointed at the new list and
                    // items is refilled from it, so items holds only this reply and never a mix
                    // with an older one.
                    fragment.friends.clear();
                    fragment.items.clear();
                    fragment.friends = response.body().getData();
                    // The total is shown exactly as the server sent it, with two spaces after the
                    // label.
                    fragment.totalCountView.setText("Followers  " + response.body().getTotal());
                    fragment.items.addAll(fragment.friends);
                    // Visibility follows the total field, not the size of the data list, so an
                    // empty list with a total of "3" still shows listView. A total that is not a
                    // number throws NumberFormatException.
                    if (Integer.parseInt(response.body().getTotal()) == 0) {
                        fragment.listView.setVisibility(View.GONE);
                    } else {
                        fragment.listView.setVisibility(View.VISIBLE);
                    }
                    // The qualified new binds the inner adapter to this fragment, and a new
                    // adapter replaces any earlier one on each successful reply.
                    fragment.adapter = fragment.new FriendsAdapter();
                    fragment.listView.setLayoutManager(fragment.layoutManager);
                    fragment.listView.setAdapter(fragment.adapter);
                    // The notification comes after setAdapter, so the new adapter lays out the
                    // refilled items.
                    fragment.adapter.notifyDataSetChanged();
                    loadingDialog.hideLoading();
                    return;
                } else {
                    // The dialog is hidden before the message, and the return below keeps the
                    // trailing hideLoading from running again.
                    loadingDialog.hideLoading();
                    Snackbar snackbar = Snackbar.make(fragment.listView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                    ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                            .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                    snackbar.show();
                    return;
                }
            } else {
                // A non-"1" status does not return early, so the trailing hideLoading closes the
                // dialog after the message is shown.
                Snackbar snackbar = Snackbar.make(fragment.listView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                        .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
        } else {
            // A null body, which Retrofit gives for error statuses or an empty reply, has no
            // server message, so the generic text is used.
            Snackbar snackbar = Snackbar.make(fragment.listView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                    .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
        // Only the non-"1" status and null-body branches reach this point.
        loadingDialog.hideLoading();
    }

    @Override
    public void onFailure(retrofit2.Call<FriendListResponse> call, Throwable t) {
        // When onFailure runs there is no reply to read, so the dialog is closed and only the
        // generic message is possible.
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

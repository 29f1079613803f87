package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import app.business.model.FriendListResponse;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Loads followers into FriendsFragment and builds a fresh adapter on every successful reply.
 */
class FollowersCallback implements f.d_2<FriendListResponse> {
    private final FriendsFragment fragment;
    private final LoadingDialog loadingDialog;

    FollowersCallback(FriendsFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(f.b_2<FriendListResponse> call, f.u<FriendListResponse> response) {
        if (response.a() != null) {
            if (response.a().getStatusCode().equals("1")) {
                if (response.a().getData() != null) {
                    // Both lists are cleared first, so items holds only this reply's entries and
                    // never mixes old and new ones.
                    fragment.friends.clear();
                    fragment.items.clear();
                    fragment.friends = response.a().getData();
                    // getTotal is shown as is; for example, "12" gives "Followers  12". It must
                    // also be numeric, because parseInt below reads it.
                    fragment.totalCountView.setText("Followers  " + response.a().getTotal());
                    fragment.items.addAll(fragment.friends);
                    // A total of 0 hides the list, but the adapter is still created and attached.
                    if (Integer.parseInt(response.a().getTotal()) == 0) {
                        fragment.listView.setVisibility(View.GONE);
                    }
                    // A new adapter and the layout manager are set each time instead of updating
                    // the existing adapter.
                    fragment.adapter = fragment.new FriendsAdapter();
                    fragment.listView.setLayoutManager(fragment.layoutManager);
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.adapter.c();
                    loadingDialog.hideLoading();
                    return;
                } else {
                    // With no data, the dialog is hidden and the server message shown, and the
                    // return skips the final hide.
                    loadingDialog.hideLoading();
                    Snackbar snackbar = Snackbar.make(fragment.listView, response.a().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.e(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
                    View snackbarView = snackbar.g();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.d(), R.color.colorBlack));
                    ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                            .setTextColor(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
                    snackbar.l();
                    return;
                }
            } else {
                // A status other than "1" falls through to the final hide after showing the server
                // message.
                Snackbar snackbar = Snackbar.make(fragment.listView, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
                View snackbarView = snackbar.g();
                snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.d(), R.color.colorBlack));
                ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                        .setTextColor(ContextCompat.getColor(fragment.d(), R.color.colorwhite));
                snackbar.l();
            }
        } else {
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
    public void a(f.b_2<FriendListResponse> call, Throwable t) {
        // On a failed call, the dialog is hidden first, then a generic message is shown.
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

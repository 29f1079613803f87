/*
 * Fills the friend list screen from a user page response and reports errors in a snackbar. On
 * status "1" with data, the fragment's full list is replaced by the response list and the
 * displayed list is refilled from it. A fresh adapter is then built and attached, and a header
 * shows the user name and total. Missing data or a missing body leads to a snackbar. Snackbars are
 * built only while the fragment still has an activity, because their colours are read from it, and
 * every path dismisses the loading dialog.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.UserPageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FriendsCallback implements Callback<UserPageResponse> {
    final FriendListFragment fragment;
    final LoadingDialog progress;

    FriendsCallback(FriendListFragment fragment, LoadingDialog progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<UserPageResponse> call, Response<UserPageResponse> response) {

        if (response.body() != null) {
            // A non-null body() with a status other than "1" shows nothing and only reaches the final
            // dismiss.
            if (response.body().getStatusCode().equals("1"))
            {
                // Status "1" without data falls to the else-if, which shows the server's message
                // and leaves the list as it was.
                if (response.body().getData() != null)
                {
                    fragment.allFriends.clear();
                    fragment.displayedFriends.clear();
                    // The fragment's list reference now points at the response list itself.
                    fragment.allFriends = response.body().getData();

                    // getTotal() is a string. parseInt throws NumberFormatException on a
                    // non-numeric value. A total of "0" hides the list, and any other number shows
                    // it.
                    if (Integer.parseInt(response.body().getTotal()) == 0)
                    {
                        fragment.friendList.setVisibility(View.GONE);
                    }
                    else
                    {
                        fragment.friendList.setVisibility(View.VISIBLE);
                    }

                    // With user name "Team" and count "5" this reads "Team  Friends 5", with two
                    // spaces.
                    fragment.totalText.setText(response.body().getUserName() + "  Friends " + response.body().getTotal());

                    // Both lists hold the same friends before the adapter is attached, so nothing
                    // starts out filtered.
                    fragment.displayedFriends.addAll(fragment.allFriends);
                    // A new inner adapter is created on each successful reply instead of updating
                    // the old one, and the layout manager is set again each time.
                    fragment.adapter = fragment.new FriendAdapter();
                    fragment.friendList.setLayoutManager(fragment.layoutManager);
                    fragment.friendList.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();
                } else if (fragment.getActivity() != null) {
                    Snackbar snackbar2 = Snackbar.make(fragment.friendList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar2.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                    snackbar2.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                    TextView textView1 = (TextView) snackbar2.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
                    textView1.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                    progress.dismiss();
                    snackbar2.show();
                    return;
                }
            }
        } else {
            // A null body() hides the list and falls through to the final dismiss.
            fragment.friendList.setVisibility(View.GONE);
            // Without an activity the colours can't be resolved, so the dialog is dismissed and
            // the method returns before any snackbar is built.
            if (fragment.getActivity() == null) {
                progress.dismiss();
                return;
            }
            Snackbar snackbar3 = Snackbar.make(fragment.friendList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar3.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
            snackbar3.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView2 = (TextView) snackbar3.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView2.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
            snackbar3.show();
        }
        progress.dismiss();
    }

    @Override
    public void onFailure(Call<UserPageResponse> call, Throwable t) {
        // Dismissed first so the dialog closes even when the fragment is detached and the method
        // returns without a snackbar.
        progress.dismiss();
        if (fragment.getActivity() == null) {
            return;
        }
        Snackbar snackbar4 = Snackbar.make(fragment.friendList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar4.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        snackbar4.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView3 = (TextView) snackbar4.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView3.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        snackbar4.show();
    }
}

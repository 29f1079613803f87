package app.feed;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.UserPageResponse;
import f.b_2;
import f.d_2;
import f.u;

/**
 * Fills FriendListFragment's list and total text from a UserPageResponse.
 */
class FriendsCallback implements d_2<UserPageResponse> {
    final FriendListFragment fragment;
    final LoadingDialog progress;

    FriendsCallback(FriendListFragment fragment, LoadingDialog progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void a(b_2<UserPageResponse> call, u<UserPageResponse> response) {

        if (response.a() != null) {
            // A non-null a() with a status other than "1" shows nothing and only reaches the final
            // dismiss.
            if (response.a().getStatus().equals("1"))
            {
                if (response.a().getData() != null)
                {
                    // The clear empties the old allFriends object before the field is replaced
                    // with the response data.
                    fragment.allFriends.clear();
                    fragment.displayedFriends.clear();
                    fragment.allFriends = response.a().getData();

                    // A zero count hides the list, but the adapter is still built below. A
                    // non-numeric count throws NumberFormatException.
                    if (Integer.parseInt(response.a().getFriendCount()) == 0)
                    {
                        fragment.friendList.setVisibility(View.GONE);
                    }

                    // With title "Team" and count "5" this reads "Team  Friends 5", with two
                    // spaces.
                    fragment.totalText.setText(response.a().getTitle() + "  Friends " + response.a().getFriendCount());

                    fragment.displayedFriends.addAll(fragment.allFriends);
                    fragment.adapter = fragment.new FriendAdapter();
                    fragment.friendList.setLayoutManager(fragment.layoutManager);
                    fragment.friendList.setAdapter(fragment.adapter);
                    fragment.adapter.c();
                } else {
                    Snackbar snackbar2 = Snackbar.a(fragment.friendList, response.a().getMessage(), 0);
                    snackbar2.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
                    snackbar2.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
                    TextView textView1 = (TextView) snackbar2.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
                    textView1.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
                    // Returns after dismissing, so the trailing dismiss is not reached a second
                    // time.
                    progress.dismiss();
                    snackbar2.l();
                    return;
                }
            }
        } else {
            // A null a() hides the list and falls through to the final dismiss.
            fragment.friendList.setVisibility(View.GONE);
            Snackbar snackbar3 = Snackbar.a(fragment.friendList, "Something went wrong...!!", 0);
            snackbar3.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
            snackbar3.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
            TextView textView2 = (TextView) snackbar3.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView2.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
            snackbar3.l();
        }
        progress.dismiss();
    }

    @Override
    public void a(b_2<UserPageResponse> call, Throwable t) {
        progress.dismiss();
        Snackbar snackbar4 = Snackbar.a(fragment.friendList, "Something went wrong...!!", 0);
        snackbar4.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
        snackbar4.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        TextView textView3 = (TextView) snackbar4.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView3.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
        snackbar4.l();
    }
}

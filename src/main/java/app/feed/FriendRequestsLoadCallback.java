/*
 * Fills the friend-request section of FriendRequestFragment from the list response. A status "1"
 * reply with data replaces friendsList, copies it into requestList and attaches a new
 * RequestAdapter to requestRecycler. Any other reply hides the recycler and its title and shows a
 * snackbar. Every onResponse path ends by calling owner.loadRequests(). onFailure only shows the
 * generic snackbar and calls nothing further.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ReviewListResponse;
import com.beltaro.sid.sayitdoc.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the friend-request list from friend_request_list.php, then loads the suggestions.
 */
class FriendRequestsLoadCallback implements Callback<ReviewListResponse> {
    final FriendRequestFragment owner;

    FriendRequestsLoadCallback(FriendRequestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ReviewListResponse> call, Response<ReviewListResponse> response) {
        // Null means the list loaded and no snackbar is needed.
        String message = null;
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1") && response.body().getData() != null) {
                owner.requestRecycler.setVisibility(View.VISIBLE);
                owner.requestTitleText.setVisibility(View.VISIBLE);
                owner.friendsList.clear();
                owner.requestList.clear();
                owner.friendsList = response.body().getData();
                owner.requestList.addAll(owner.friendsList);
                // A new adapter is created on every successful load and attached again, together
                // with the layout manager.
                owner.requestAdapter = owner.new RequestAdapter(owner);
                owner.requestRecycler.setLayoutManager(owner.requestLayoutManager);
                owner.requestRecycler.setAdapter(owner.requestAdapter);
                owner.requestAdapter.notifyDataSetChanged();
            } else {
                // Status "1" with null data also ends up here and shows whatever message the
                // server sent.
                owner.requestRecycler.setVisibility(View.GONE);
                owner.requestTitleText.setVisibility(View.GONE);
                message = response.body().getMessage();
            }
        } else {
            message = "Something went wrong...!!";
        }
        if (message != null) {
            showMessage(message);
        }
        // The suggestions are loaded after the requests, whatever the outcome.
        owner.loadRequests();
    }

    @Override
    public void onFailure(Call<ReviewListResponse> call, Throwable t) {
        showMessage("Something went wrong...!!");
    }

    private void showMessage(String message) {
        Snackbar snackbar = Snackbar.make(owner.requestRecycler, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(owner.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

/*
 * Handles the reply to a list request for FriendRequestFragment and redraws its suggestion section
 * from it. A body with status "1" and non-null data replaces the fragment's sent list, copies it
 * into suggestionList and binds a fresh SuggestionAdapter. Any other outcome shows the empty-state
 * text and a long black snackbar with white text. Every response path and the failure path dismiss
 * the loading dialog passed in by the caller.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.model.ReviewListResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class CommentListCallback implements retrofit2.Callback<ReviewListResponse> {
    final FriendRequestFragment owner;
    final LoadingDialog progress;

    CommentListCallback(FriendRequestFragment owner, LoadingDialog progress) {
        this.owner = owner;
        this.progress = progress;
    }

    public void onResponse(retrofit2.Call<ReviewListResponse> call, retrofit2.Response<ReviewListResponse> response) {
        RecyclerView anchor;
        String message;
        if (response.body() != null) {
            // Success is the string "1"; getStatusCode must return non-null because equals is
            // called on it.
            if (response.body().getStatusCode().equals("1")) {
                if (response.body().getData() != null) {
                    owner.noFriendsText.setVisibility(View.GONE);
                    owner.suggestionRecycler.setVisibility(View.VISIBLE);
                    owner.findFriendTitleText.setVisibility(View.VISIBLE);
                    // sentList is cleared and then swapped for the response's list, while
                    // suggestionList keeps its instance and receives a copy of the entries; with 5
                    // old suggestions and 3 returned, it ends with exactly those 3.
                    owner.sentList.clear();
                    owner.suggestionList.clear();
                    owner.sentList = response.body().getData();
                    owner.suggestionList.addAll(owner.sentList);
                    // A new adapter is built on every success and bound with the layout manager,
                    // so the recycler reads the refreshed suggestionList.
                    owner.suggestionAdapter = owner.new SuggestionAdapter(owner);
                    owner.suggestionRecycler.setLayoutManager(owner.suggestionLayoutManager);
                    owner.suggestionRecycler.setAdapter(owner.suggestionAdapter);
                    owner.suggestionAdapter.notifyDataSetChanged();
                    progress.dismiss();
                    // Returning here skips the shared snackbar at the end of the method.
                    return;
                }
                // Status "1" without data counts as empty: the list is hidden and the server's
                // message is still shown.
                owner.noFriendsText.setVisibility(View.VISIBLE);
                owner.suggestionRecycler.setVisibility(View.GONE);
                progress.dismiss();

                Snackbar snackbar = Snackbar.make(owner.suggestionRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(owner.getActivity(), R.color.colorBlack));
                ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                        .setTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
                snackbar.show();
                return;
            }

            // Any other status falls through to the shared snackbar with the server's message.
            owner.noFriendsText.setVisibility(View.VISIBLE);
            owner.suggestionRecycler.setVisibility(View.GONE);
            anchor = owner.suggestionRecycler;
            message = response.body().getMessage();
        } else {
            // Retrofit leaves body null for non-2xx replies, so a fixed message is used.
            owner.noFriendsText.setVisibility(View.VISIBLE);
            owner.suggestionRecycler.setVisibility(View.GONE);
            anchor = owner.suggestionRecycler;
            message = "Something went wrong...!!";
        }

        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(owner.getActivity(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                .setTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        snackbar.show();
        progress.dismiss();
    }

    /**
     * Runs on a network or conversion error; here the request recycler is hidden and anchors the
     * snackbar, and the dialog is dismissed before it shows.
     */
    public void onFailure(retrofit2.Call<ReviewListResponse> call, Throwable th) {
        owner.noFriendsText.setVisibility(View.VISIBLE);
        owner.requestRecycler.setVisibility(View.GONE);
        progress.dismiss();
        Snackbar snackbar = Snackbar.make(owner.requestRecycler, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(owner.getActivity(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                .setTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}

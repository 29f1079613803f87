/*
 * Sends a friend request for the suggestion row's userId through access$700. It then shows the
 * sent-request button and hides the add button at once, before the server answers.
 */
package app.feed;

import android.view.View;

class SuggestionAddFriendListener implements View.OnClickListener {
    final FriendRequestFragment.SuggestionAdapter owner;
    final FriendRequestFragment.SuggestionAdapter.SuggestionHolder holder;

    SuggestionAddFriendListener(FriendRequestFragment.SuggestionAdapter owner, FriendRequestFragment.SuggestionAdapter.SuggestionHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The id is read from the holder at click time, so it belongs to the row the holder
        // currently shows.
        FriendRequestFragment.access$700(owner.fragment, holder.userId);
        holder.sentRequestButton.setVisibility(View.VISIBLE);
        holder.addFriendButton.setVisibility(View.GONE);
    }
}

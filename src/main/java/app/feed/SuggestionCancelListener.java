/*
 * Cancels through access$1000 using the row's userId. It then hides the sent-request button and
 * shows the add button again without waiting for the reply.
 */
package app.feed;

import android.view.View;

class SuggestionCancelListener implements View.OnClickListener {
    final FriendRequestFragment.SuggestionAdapter owner;
    final FriendRequestFragment.SuggestionAdapter.SuggestionHolder holder;

    SuggestionCancelListener(FriendRequestFragment.SuggestionAdapter owner, FriendRequestFragment.SuggestionAdapter.SuggestionHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // userId is the suggestion's send access key, passed on as the requestId argument.
        FriendRequestFragment.access$1000(owner.fragment, holder.userId);
        holder.sentRequestButton.setVisibility(View.GONE);
        holder.addFriendButton.setVisibility(View.VISIBLE);
    }
}

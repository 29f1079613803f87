/*
 * Name click listener for a friend suggestion. It starts MyProfileActivity with that suggestion's
 * access key and name, read from fragment.suggestionList.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;
import app.feed.FriendRequestFragment.SuggestionAdapter;

/**
 * Opens the profile of the suggestion at the bound position. The list is read when tapped, not
 * when bound, so the position must still be in range then.
 */
class FriendRequestSuggestionNameClickListener implements View.OnClickListener {
    final SuggestionAdapter holder;
    /**
     * Position from binding, used as an index into suggestionList.
     */
    final int position;

    FriendRequestSuggestionNameClickListener(SuggestionAdapter holder, int position) {
        this.holder= holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.fragment.getActivity(), MyProfileActivity.class);
        i.putExtra("send_accesskey",  holder.fragment.suggestionList.get(position).getSendAccessKey());
        i.putExtra("tolbar_name",   holder.fragment.suggestionList.get( position).getName());
        holder.fragment.startActivity(i);
    }
}

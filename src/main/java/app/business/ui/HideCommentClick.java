package app.business.ui;

import android.view.View;

/**
 * Passes the access key of the item at the menu's position to the fragment, read from items at
 * click time.
 */
class HideCommentClick implements View.OnClickListener {
    final OptionsMenuListener holder;

    HideCommentClick(OptionsMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.fragment.removeFriend(holder.adapter.fragment.items.get(holder.position).getSendAccessKey());
    }
}

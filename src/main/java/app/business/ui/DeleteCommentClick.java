package app.business.ui;

import android.view.View;

/**
 * Passes the access key of the item at the menu's position to the fragment, looked up at click
 * time.
 */
class DeleteCommentClick implements View.OnClickListener {
    final OptionsMenuListener holder;

    DeleteCommentClick(OptionsMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A position past the end of items throws IndexOutOfBoundsException.
        holder.adapter.fragment.acceptRequest(holder.adapter.fragment.items.get(holder.position).getSendAccessKey());
    }
}

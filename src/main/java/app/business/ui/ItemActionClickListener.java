/*
 * Cancels the pending request of the entry at the held position, taking its access key from the
 * fragment's friends list through the bottom sheet listener.
 */
package app.business.ui;

import android.view.View;

class ItemActionClickListener implements View.OnClickListener {

    final BottomSheetOpenListener holder;

    ItemActionClickListener(BottomSheetOpenListener bottomSheetOpenListener) {
        this.holder = bottomSheetOpenListener;
    }

    @Override
    public void onClick(View v) {
        holder.holder.fragment.cancelRequest(holder.holder.fragment.friends.get(holder.position).getSendAccessKey());
    }
}

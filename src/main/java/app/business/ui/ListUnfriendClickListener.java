package app.business.ui;

import android.view.View;

class ListUnfriendClickListener implements View.OnClickListener {
    final BottomSheetShowListener holder;

    ListUnfriendClickListener(BottomSheetShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Accepts the request of the fragment.friends entry at the stored position right away, with no
        // confirmation step.
        holder.holder.fragment.acceptRequest(holder.holder.fragment.friends.get(holder.position).getSendAccessKey());
    }
}

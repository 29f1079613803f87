package app.business.ui;

import android.view.View;

class ListBlockClickListener implements View.OnClickListener {
    final BottomSheetShowListener holder;

    ListBlockClickListener(BottomSheetShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Rejects the request of the fragment.friends entry at the stored position immediately,
        // with no confirmation step.
        holder.holder.fragment.rejectRequest(holder.holder.fragment.friends.get(holder.position).getSendAccessKey());
    }
}

package app.business.ui;

import android.view.View;

class ListBlockClickListener implements View.OnClickListener {
    final BottomSheetShowListener holder;

    ListBlockClickListener(BottomSheetShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Blocks the owner.friends entry at the stored position immediately, unlike
        // BlockClickListener3, which asks first.
        holder.holder.fragment.rejectRequest(holder.holder.fragment.friends.get(holder.position).getSendAccessKey());
    }
}

package app.business.ui;

import android.content.DialogInterface;

class ItemActionDialogListener implements DialogInterface.OnClickListener {

    final BlockClickListener owner;

    ItemActionDialogListener(BlockClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blocks the entry at the position held two listeners up, using its access key from the
        // outer friends list.
        owner.owner.holder.fragment.blockUser(owner.owner.holder.fragment.friends.get(owner.owner.position).getSendAccessKey());
    }
}

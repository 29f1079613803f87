package app.business.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler that sends the access key of the item at the parent listener's position to
 * the fragment.
 */
class ConfirmDeleteClick implements DialogInterface.OnClickListener {
    final BlockConfirmListener holder;

    ConfirmDeleteClick(BlockConfirmListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item is read from items at click time, so the list must still hold that position.
        holder.parent.adapter.fragment.blockUser(holder.parent.adapter.fragment.items.get(holder.parent.position).getSendAccessKey());
    }
}

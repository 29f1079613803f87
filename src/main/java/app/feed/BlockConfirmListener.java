package app.feed;

import android.content.DialogInterface;

/**
 * Block button of the block dialog. It reaches the card and the row through the sheet listener
 * that opened it.
 */
class BlockConfirmListener implements DialogInterface.OnClickListener {
    final BlockClickListener parent;

    BlockConfirmListener(BlockClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShowBlockSheetClickListener sheetListener = parent.parent;
        // remember the chosen friend on the view holder before blocking it
        sheetListener.holder.fragment.blockUser(sheetListener.viewHolder.tag = sheetListener.post.getSendAccessKey());
    }
}

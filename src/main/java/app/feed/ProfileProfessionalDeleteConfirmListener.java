/*
 * Dialog listener that takes the holder and position from its DeleteClickListener and asks the
 * profile screen to remove the professional background entry with that item's id.
 */
package app.feed;

import android.content.DialogInterface;

/**
 * Positive button of the delete confirmation; removes the professional background entry at the
 * position bound to the parent listener.
 */
class ProfileProfessionalDeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Source of holder.outer, which owns both professionalList and removeProfessionalBack.
     */
    final DeleteClickListener parentListener;

    ProfileProfessionalDeleteConfirmListener(DeleteClickListener listener) {
        this.parentListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DeleteClickListener listener = this.parentListener;
        // The id is looked up in professionalList only when pressed, so that position must still
        // hold the intended item.
        listener.holder.outer.removeProfessionalBack(listener.holder.outer.professionalList.get(listener.position).getProBackId());
    }
}

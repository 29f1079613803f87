/*
 * Handles the confirm button of a delete dialog by asking the owning fragment to remove the
 * education entry at the stored position.
 */
package app.feed;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListener item;

    ConfirmDeleteListener(DeleteConfirmListener item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        item.owner.fragment.removeEducation(item.owner.fragment.educationList.get(item.position).getGraId());
    }
}

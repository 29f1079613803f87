/*
 * Asks for confirmation before a delete in a profile's education list. A click opens an
 * AlertDialog whose Delete button passes this listener, carrying the stored row position, to
 * ConfirmDeleteListener; its Cancel button goes to DeleteCancelListener.
 */
package app.feed;

import android.app.AlertDialog;
import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final ProfileFragment.EductionAdapter owner;
    final int position;

    DeleteConfirmListener(ProfileFragment.EductionAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.fragment.getActivity());
        builder.setTitle("Confirm Delete");
        builder.setMessage("Are you sure you want to Delete?");
        builder.setPositiveButton("Delete", new ConfirmDeleteListener(this));
        builder.setNegativeButton("Cancel", new DeleteCancelListener(this));
        builder.show();
    }
}

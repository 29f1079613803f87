/*
 * Click handler that asks for confirmation before deleting a professional-profile row. It builds
 * an alert with Delete and Cancel buttons and passes itself to both button listeners, so they can
 * reach the adapter and the stored row position.
 */
package app.feed;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ProfileFragment.ProfessionalAdapter holder;
    final int position;

    DeleteClickListener(ProfileFragment.ProfessionalAdapter professionalAdapter, int i) {
        this.holder = professionalAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity is the dialog's context, so the fragment must still be attached
        // when the row is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.outer.getActivity());
        builder.setTitle("Confirm Delete");
        builder.setMessage("Are you sure you want to Delete?");
        builder.setPositiveButton("Delete", new ProfileProfessionalDeleteConfirmListener(this));
        builder.setNegativeButton("Cancel", new CancelDialogListener(this));
        builder.show();
    }
}

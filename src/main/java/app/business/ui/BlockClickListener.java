/*
 * Opens a confirmation dialog when the Block button in a friend's bottom sheet is tapped. It
 * reaches the fragment and the chosen row through the BottomSheetOpenListener that created it. It
 * passes itself to the Block and Cancel button listeners so they can reach the same state.
 */
package app.business.ui;

import android.app.AlertDialog;
import android.view.View;

class BlockClickListener implements View.OnClickListener {
  final BottomSheetOpenListener owner;

  BlockClickListener(final BottomSheetOpenListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.holder.fragment.getActivity());
    builder.setTitle("Confirm Block");
    StringBuilder message = new StringBuilder();
    message.append("Are you sure you want to block ");
    // The name comes from the fragment's friends list at the position stored when the sheet was
    // opened. If the list is shorter than that position by now, get throws.
    message.append(this.owner.holder.fragment.friends.get(this.owner.position).getName());
    message.append("?");
    builder.setMessage(message.toString());
    // The Block choice goes to ItemActionDialogListener, which receives this listener as its link
    // back to the row.
    builder.setPositiveButton("Block", new ItemActionDialogListener(this));
    builder.setNegativeButton("Cancel", new BlockCancelListener(this));
    builder.show();
  }
}

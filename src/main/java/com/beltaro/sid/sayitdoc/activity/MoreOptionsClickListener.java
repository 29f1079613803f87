/*
 * Builds and shows a bottom sheet of profile actions when the more-options control is clicked. The
 * new dialog, its two buttons and its confirm layout are stored in fields of holder.activity, and
 * each click replaces what those fields held before. The buttons get their listeners built from
 * this object, and the sheet is shown only after all of this is set up.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;

class MoreOptionsClickListener implements View.OnClickListener {
  final ProfileLoadCallback holder;

  MoreOptionsClickListener(ProfileLoadCallback profileLoadCallback) {
    holder = profileLoadCallback;
  }

  @Override public void onClick(View v) {
    final View dialogView =
        holder.activity.getLayoutInflater().inflate(R.layout.modal_bottomsheet,
            null);
    holder.activity.tabListener = new BottomSheetDialog(holder.activity);
    holder.activity.tabListener.setContentView(dialogView);
    // Touching outside will not close the sheet, while the later setCancelable(true) still lets
    // Back cancel it.
    holder.activity.tabListener.setCanceledOnTouchOutside(false);

    holder.activity.thirdButton = (Button) dialogView.findViewById(R.id.btnBlock);
    holder.activity.secondaryButton = (Button) dialogView.findViewById(R.id.btnUnfriend);

    holder.activity.containerLayout = (LinearLayout) dialogView.findViewById(R.id.llConfirm);

    // The confirm area starts hidden, so only the action buttons are visible when the sheet first
    // appears.
    holder.activity.containerLayout.setVisibility(View.GONE);

    // The second button is relabelled for withdrawing a sent friend request; its click goes to
    // ProfileFriendClickListener, and the third button's click goes to
    // MyProfileSentRequestBlockClickListener.
    holder.activity.secondaryButton.setText("Cancel Friend Request");
    holder.activity.tabListener.setCancelable(true);
    holder.activity.secondaryButton.setOnClickListener(new ProfileFriendClickListener(this));

    holder.activity.thirdButton.setOnClickListener(new MyProfileSentRequestBlockClickListener(this));

    holder.activity.tabListener.show();
  }
}

/*
 * Builds and shows a bottom sheet with confirm, delete-request and block buttons, for the activity
 * reached through ProfileLoadCallback. Each tap inflates a new sheet and stores the dialog and its
 * three buttons in the activity's fields. The buttons are then wired to listeners that get this
 * listener as their parent, so they can reach the same activity and dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;

import com.beltaro.sid.sayitdoc.R;

class MyProfileBottomSheetClickListener implements android.view.View.OnClickListener {
    final ProfileLoadCallback parent;

    MyProfileBottomSheetClickListener(ProfileLoadCallback profileLoadCallback) {
        this.parent = profileLoadCallback;
    }

    @Override
    public void onClick(View view) {
        // The null root is needed because the view has no parent until setContentView attaches it
        // to the dialog.
        View sheetView = this.parent.activity.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        // Each tap replaces the activity's tabListener with a fresh dialog, so only the most
        // recent sheet is reachable through that field.
        this.parent.activity.tabListener = new BottomSheetDialog(this.parent.activity);
        this.parent.activity.tabListener.setContentView(sheetView);
        // Outside taps do not close the sheet, while setCancelable(true) below still lets the back
        // key dismiss it.
        this.parent.activity.tabListener.setCanceledOnTouchOutside(false);
        this.parent.activity.thirdButton = (Button) sheetView.findViewById(R.id.btnBlock);
        this.parent.activity.secondaryButton = (Button) sheetView.findViewById(R.id.btnUnfriend);
        this.parent.activity.fourthButton = (Button) sheetView.findViewById(R.id.btnConfirm);
        // The unfriend button is relabelled Delete Request for this sheet.
        this.parent.activity.secondaryButton.setText("Delete Request");
        this.parent.activity.tabListener.setCancelable(true);
        this.parent.activity.fourthButton.setOnClickListener(new MyProfileAcceptRequestClickListener(this));
        this.parent.activity.secondaryButton.setOnClickListener(new MyProfileAltClickListener(this));
        this.parent.activity.thirdButton.setOnClickListener(new BlockConfirmClickListener(this));
        this.parent.activity.tabListener.show();
    }
}

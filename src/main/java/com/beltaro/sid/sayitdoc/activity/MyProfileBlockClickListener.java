/*
 * Builds and shows a bottom sheet with a friend-request action and a block action each time the
 * clicked view is tapped. The dialog and its views are stored as fields on the activity reached
 * through sheetHolder, replacing any set by an earlier click. The two button listeners receive
 * this listener, so they can reach that same activity and its fields.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;

class MyProfileBlockClickListener implements View.OnClickListener {

    final ProfileLoadCallback sheetHolder;

    MyProfileBlockClickListener(ProfileLoadCallback sheetHolder) {
        this.sheetHolder = sheetHolder;
    }

    @Override
    public void onClick(View v) {
        View viewSheet = sheetHolder.activity.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);

        sheetHolder.activity.tabListener = new BottomSheetDialog(sheetHolder.activity);
        sheetHolder.activity.tabListener.setContentView(viewSheet);
        sheetHolder.activity.tabListener.setCanceledOnTouchOutside(false);

        sheetHolder.activity.thirdButton = (Button) viewSheet.findViewById(R.id.btnBlock);
        sheetHolder.activity.containerLayout = (LinearLayout) viewSheet.findViewById(R.id.llConfirm);
        // The llConfirm container starts hidden every time the sheet is rebuilt.
        sheetHolder.activity.containerLayout.setVisibility(View.GONE);

        sheetHolder.activity.secondaryButton = (Button) viewSheet.findViewById(R.id.btnUnfriend);
        sheetHolder.activity.unusedImageView = (ImageView) viewSheet.findViewById(R.id.ivreqest);
        sheetHolder.activity.unusedImageView.setImageResource(R.drawable.ic_sent_request);
        sheetHolder.activity.secondaryButton.setText("Send Friend Request");

        sheetHolder.activity.tabListener.setCancelable(true);

        sheetHolder.activity.secondaryButton.setOnClickListener(new MyProfileClickListener(this));


        sheetHolder.activity.thirdButton.setOnClickListener(new BlockClickListener(this));
        // show() comes last, so the sheet appears only after its content, texts and button
        // listeners are in place.
        sheetHolder.activity.tabListener.show();
    }
}

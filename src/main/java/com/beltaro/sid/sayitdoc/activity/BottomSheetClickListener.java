/*
 * Opens a new bottom sheet of friend actions each time the view it is set on is tapped. The
 * dialog, its two buttons and its confirmation row are stored on the activity reached through
 * ProfileLoadCallback. The unfriend and block listeners attached here receive this object and so
 * can reach that shared state.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;

class BottomSheetClickListener implements View.OnClickListener {

    final ProfileLoadCallback owner;

    BottomSheetClickListener(ProfileLoadCallback owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The sheet layout is inflated without a parent, so a new view tree is built on every tap.
        View modalbottomsheet = owner.activity.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        owner.activity.tabListener = new BottomSheetDialog(owner.activity);
        owner.activity.tabListener.setContentView(modalbottomsheet);
        // Outside taps do not close the sheet, while setCancelable(true) below still lets Back
        // dismiss it.
        owner.activity.tabListener.setCanceledOnTouchOutside(false);
        owner.activity.thirdButton = (Button) modalbottomsheet.findViewById(R.id.btnBlock);
        owner.activity.secondaryButton = (Button) modalbottomsheet.findViewById(R.id.btnUnfriend);
        owner.activity.containerLayout = (LinearLayout) modalbottomsheet.findViewById(R.id.llConfirm);

        // The confirmation row starts hidden each time the sheet opens.
        owner.activity.containerLayout.setVisibility(View.GONE);
        owner.activity.tabListener.setCancelable(true);

        owner.activity.secondaryButton.setOnClickListener(new RemoveFriendClickListener(this));

        owner.activity.thirdButton.setOnClickListener(new MyProfileFriendBlockClickListener(this));
        owner.activity.tabListener.show();
    }
}

/*
 * Builds and shows the action sheet for one row of FriendsFragment's items list, and stores the
 * dialog and its views in fragment fields. Unfriend goes to FriendsUnfriendClickListener and Block
 * to BlockUserDialogListener. Each holds this object, so it can read the adapter and position.
 */
package app.business.ui;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.business.ui.FriendsFragment.FriendsAdapter;

import com.beltaro.sid.sayitdoc.R;

class UserBottomSheetListener implements View.OnClickListener {
    final FriendsAdapter holder;
    final int position;

    UserBottomSheetListener(FriendsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        View sheetView = holder.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        FriendsFragment fragment = holder.fragment;
        // A fresh dialog on each tap replaces the one in refreshLayout, so the fragment fields
        // point at the newest sheet's views.
        fragment.refreshLayout = new BottomSheetDialog(fragment.getActivity());
        holder.fragment.refreshLayout.setContentView(sheetView);
        // Touches outside the sheet do not close it, while setCancelable(true) below still lets
        // the back key cancel it.
        holder.fragment.refreshLayout.setCanceledOnTouchOutside(false);
        holder.fragment.tabPendingButton = (Button) sheetView.findViewById(R.id.btnBlock);
        holder.fragment.tabAllButton = (Button) sheetView.findViewById(R.id.btnUnfriend);
        holder.fragment.emptyLayout = (LinearLayout) sheetView.findViewById(R.id.llConfirm);
        // Hiding llConfirm leaves only Block and Unfriend in this sheet.
        holder.fragment.emptyLayout.setVisibility(View.GONE);
        holder.fragment.refreshLayout.setCancelable(true);
        holder.fragment.tabAllButton.setOnClickListener(new FriendsUnfriendClickListener(this));
        holder.fragment.tabPendingButton.setOnClickListener(new BlockUserDialogListener(this));
        holder.fragment.refreshLayout.show();
    }
}

/*
 * Builds and shows an options sheet for one friend from modal_bottomsheet. It stores the new
 * BottomSheetDialog and its three buttons on the friends fragment and wires each button to a
 * handler that receives this listener, so the handler can read the adapter and position.
 */
package app.business.ui;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;

import com.beltaro.sid.sayitdoc.R;

class OptionsMenuListener implements View.OnClickListener {
    final FriendsFragment.FriendsAdapter adapter;
    final int position;

    OptionsMenuListener(FriendsFragment.FriendsAdapter friendsAdapter, int i) {
        this.adapter = friendsAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        View convertView = this.adapter.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        FriendsFragment friendsFragment = this.adapter.fragment;
        // Each click creates a new dialog and overwrites refreshLayout, so later handlers act on
        // the most recent sheet.
        friendsFragment.refreshLayout = new BottomSheetDialog(friendsFragment.getActivity());
        this.adapter.fragment.refreshLayout.setContentView(convertView);
        // A touch outside does not close the sheet, while setCancelable(true) still lets the back
        // key dismiss it.
        this.adapter.fragment.refreshLayout.setCanceledOnTouchOutside(false);
        this.adapter.fragment.tabPendingButton = (Button) convertView.findViewById(R.id.btnBlock);
        this.adapter.fragment.tabAllButton = (Button) convertView.findViewById(R.id.btnUnfriend);
        this.adapter.fragment.tabBlockedButton = (Button) convertView.findViewById(R.id.btnConfirm);
        // btnUnfriend is relabelled here and goes to HideCommentClick, btnConfirm goes to
        // DeleteCommentClick and btnBlock goes to BlockConfirmListener.
        this.adapter.fragment.tabAllButton.setText("Delete Request");
        this.adapter.fragment.refreshLayout.setCancelable(true);
        this.adapter.fragment.tabBlockedButton.setOnClickListener(new DeleteCommentClick(this));
        this.adapter.fragment.tabAllButton.setOnClickListener(new HideCommentClick(this));
        this.adapter.fragment.tabPendingButton.setOnClickListener(new BlockConfirmListener(this));
        this.adapter.fragment.refreshLayout.show();
    }
}

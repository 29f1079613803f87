/*
 * Builds a new BottomSheetDialog on each tap and stores it and its buttons in FriendListFragment
 * fields, where the three button listeners find them. The fragment's refreshLayout, firstButton,
 * secondButton and containerLayout are overwritten every time, so they always refer to the most
 * recently opened sheet.
 */
package app.feed;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;

import app.model.UserCard;

/**
 * "Response" button of a friend row (a request received from that user): shows the bottom sheet
 * whose confirm button accepts the request (ConfirmRequestClickListener), whose first button,
 * relabelled "Delete Request", removes the request (ToggleOptionListener) and whose block button
 * blocks the user (ToggleClickListener).
 */
class OptionsClickListener implements View.OnClickListener {
    final FriendListFragment.FriendAdapter adapter;
    final FriendListFragment.FriendAdapter.FriendViewHolder holder;
    /**
     * The UserCard of the tapped row, kept under the name post; the button listeners read it from
     * here.
     */
    final UserCard post;
    /**
     * Adapter position fixed at bind time and kept for the button listeners.
     */
    final int position;

    OptionsClickListener(FriendListFragment.FriendAdapter adapter, FriendListFragment.FriendAdapter.FriendViewHolder holder, UserCard user, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.post = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Inflated with a null parent because the dialog becomes the view's container when
        // setContentView is called.
        View view = this.adapter.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        this.adapter.fragment.refreshLayout = new BottomSheetDialog(this.adapter.fragment.getContext());
        this.adapter.fragment.refreshLayout.setContentView(view);
        this.adapter.fragment.refreshLayout.setCanceledOnTouchOutside(false);
        this.adapter.fragment.secondButton = (Button) view.findViewById(R.id.btnBlock);
        this.adapter.fragment.firstButton = (Button) view.findViewById(R.id.btnUnfriend);
        this.adapter.fragment.containerLayout = (LinearLayout) view.findViewById(R.id.llConfirm);
        this.adapter.fragment.containerLayout.setVisibility(View.VISIBLE);
        view.findViewById(R.id.btnConfirm).setOnClickListener(new ConfirmRequestClickListener(this));
        this.adapter.fragment.firstButton.setText("Delete Request");
        // Back press can still close the sheet; only outside taps were turned off above.
        this.adapter.fragment.refreshLayout.setCancelable(true);
        this.adapter.fragment.firstButton.setOnClickListener(new ToggleOptionListener(this));
        this.adapter.fragment.secondButton.setOnClickListener(new ToggleClickListener(this));
        this.adapter.fragment.refreshLayout.show();
    }
}

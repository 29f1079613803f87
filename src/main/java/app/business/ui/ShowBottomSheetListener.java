package app.business.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;

class ShowBottomSheetListener implements View.OnClickListener {
    final FriendsFragment.FriendsAdapter holder;
    final int position;

    ShowBottomSheetListener(FriendsFragment.FriendsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A new modal_bottomsheet is built on every click and its views are stored in holder.owner
        // fields, so those fields always point at the most recent sheet.
        View view1 = holder.owner.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        holder.owner.refreshLayout = new android.support.design.widget.BottomSheetDialog(holder.owner.getActivity());

        holder.owner.refreshLayout.setContentView(view1);
        // Touches outside don't close the sheet. setCancelable(true) is applied later, after the
        // buttons are found.
        holder.owner.refreshLayout.setCanceledOnTouchOutside(false);

        holder.owner.tabPendingButton = (Button) view1.findViewById(R.id.btnBlock);
        holder.owner.emptyLayout = (LinearLayout) view1.findViewById(R.id.llConfirm);
        // llConfirm is hidden. btnUnfriend is relabelled "Friend Request Sent" but still calls
        // UnfriendService through UnfriendClickListener2.
        holder.owner.emptyLayout.setVisibility(View.GONE);
        holder.owner.tabAllButton = (Button) view1.findViewById(R.id.btnUnfriend);
        holder.owner.tabAllButton.setText("Friend Request Sent");
        holder.owner.coverImage = (ImageView) view1.findViewById(R.id.ivreqest);
        holder.owner.coverImage.setImageResource(R.drawable.ic_sent_request);

        holder.owner.refreshLayout.setCancelable(true);
        holder.owner.tabAllButton.setOnClickListener(new UnfriendClickListener2(ShowBottomSheetListener.this));
        // btnBlock goes through BlockClickListener3, which asks for confirmation before blocking.
        holder.owner.tabPendingButton.setOnClickListener(new BlockClickListener3(ShowBottomSheetListener.this));

        holder.owner.refreshLayout.show();
    }
}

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
        // A new modal_bottomsheet is built on every click and its views are stored in holder.fragment
        // fields, so those fields always point at the most recent sheet.
        View view1 = holder.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        holder.fragment.refreshLayout = new android.support.design.widget.BottomSheetDialog(holder.fragment.getActivity());

        holder.fragment.refreshLayout.setContentView(view1);
        // Touches outside don't close the sheet. setCancelable(true) is applied later, after the
        // buttons are found.
        holder.fragment.refreshLayout.setCanceledOnTouchOutside(false);

        holder.fragment.tabPendingButton = (Button) view1.findViewById(R.id.btnBlock);
        holder.fragment.emptyLayout = (LinearLayout) view1.findViewById(R.id.llConfirm);
        // llConfirm is hidden. btnUnfriend is relabelled "Friend Request Sent" and is handled by
        // FriendsSendFriendRequestClickListener.
        holder.fragment.emptyLayout.setVisibility(View.GONE);
        holder.fragment.tabAllButton = (Button) view1.findViewById(R.id.btnUnfriend);
        holder.fragment.tabAllButton.setText("Friend Request Sent");
        holder.fragment.coverImage = (ImageView) view1.findViewById(R.id.ivreqest);
        holder.fragment.coverImage.setImageResource(R.drawable.ic_sent_request);

        holder.fragment.refreshLayout.setCancelable(true);
        holder.fragment.tabAllButton.setOnClickListener(new FriendsSendFriendRequestClickListener(ShowBottomSheetListener.this));
        // btnBlock goes through FriendsAddFriendBlockClickListener, which asks for confirmation before blocking.
        holder.fragment.tabPendingButton.setOnClickListener(new FriendsAddFriendBlockClickListener(ShowBottomSheetListener.this));

        holder.fragment.refreshLayout.show();
    }
}

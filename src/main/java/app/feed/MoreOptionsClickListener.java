/*
 * Builds and shows a bottom sheet of actions for one friend-list entry from the modal layout. The
 * first button is relabelled to cancel a friend request and is handled by
 * FriendRequestClickListener. The second button opens the block confirmation through
 * BlockDialogListener. Both listeners keep a reference to this object and read its adapter,
 * holder, user and position when tapped.
 */
package app.feed;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;

import app.model.UserCard;

class MoreOptionsClickListener implements View.OnClickListener {
    final FriendListFragment.FriendAdapter adapter;
    final FriendListFragment.FriendAdapter.FriendViewHolder viewHolder;
    final UserCard user;
    final int position;

    MoreOptionsClickListener(FriendListFragment.FriendAdapter adapter, FriendListFragment.FriendAdapter.FriendViewHolder viewHolder, UserCard user, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        View view = this.adapter.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        // The sheet and its buttons are stored in the fragment's shared fields, so each tap
        // replaces whatever an earlier tap left there.
        this.adapter.fragment.refreshLayout = new BottomSheetDialog(this.adapter.fragment.getContext());
        this.adapter.fragment.refreshLayout.setContentView(view);
        this.adapter.fragment.refreshLayout.setCanceledOnTouchOutside(false);
        this.adapter.fragment.secondButton = (Button) view.findViewById(R.id.btnBlock);
        this.adapter.fragment.firstButton = (Button) view.findViewById(R.id.btnUnfriend);
        this.adapter.fragment.containerLayout = (LinearLayout) view.findViewById(R.id.llConfirm);
        // The layout's confirmation row stays hidden; blocking is confirmed through a separate
        // dialog instead.
        this.adapter.fragment.containerLayout.setVisibility(View.GONE);
        this.adapter.fragment.firstButton.setText("Cancel Friend Request");
        this.adapter.fragment.refreshLayout.setCancelable(true);
        this.adapter.fragment.firstButton.setOnClickListener(new FriendRequestClickListener(this));
        this.adapter.fragment.secondButton.setOnClickListener(new BlockDialogListener(this));
        this.adapter.fragment.refreshLayout.show();

    }
}

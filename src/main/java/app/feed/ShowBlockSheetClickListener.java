/*
 * Opens a bottom sheet with unfriend and block buttons for one friend row, storing the dialog and
 * its views in the fragment's fields. Each click builds a new sheet and overwrites those fields.
 * The buttons get listeners that keep this object as their parent, and that chain is how the later
 * confirm dialogs reach the friend card, row holder and position.
 */
package app.feed;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;
import app.feed.FriendListFragment.FriendAdapter;
import app.feed.FriendListFragment.FriendAdapter.FriendViewHolder;
import app.model.UserCard;

class ShowBlockSheetClickListener implements View.OnClickListener {
  final FriendAdapter holder;
  final FriendViewHolder viewHolder;
  final UserCard post;
  final int position;

  ShowBlockSheetClickListener(FriendAdapter holder,FriendViewHolder viewHolder, UserCard post,
                              int position ) {
    this.holder = holder;
    this.viewHolder = viewHolder;
    this.post = post;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    View view = holder.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, (ViewGroup)null);
    holder.fragment.refreshLayout = new BottomSheetDialog(holder.fragment.getActivity());
    holder.fragment.refreshLayout.setContentView(view);
    // Touches outside the sheet do not close it, while setCancelable(true) below still lets the
    // back key dismiss it.
    holder.fragment.refreshLayout.setCanceledOnTouchOutside(false);
    holder.fragment.secondButton = (Button)view.findViewById(R.id.btnBlock);
    holder.fragment.firstButton = (Button)view.findViewById(R.id.btnUnfriend);
    holder.fragment.containerLayout = (LinearLayout)view.findViewById(R.id.llConfirm);
    holder.fragment.containerLayout.setVisibility(View.GONE);
    holder.fragment.refreshLayout.setCancelable(true);
    holder.fragment.firstButton.setOnClickListener(new RemoveFriendClickListener(this));
    holder.fragment.secondButton.setOnClickListener(new BlockClickListener(this));
    holder.fragment.refreshLayout.show();
  }
}

/*
 * Builds and shows a bottom sheet of actions for one friend-list row. It inflates
 * modal_bottomsheet and stores the dialog, both buttons, the confirm layout and the image on
 * shared FriendListFragment fields. It relabels the first button to send a friend request and
 * wires the buttons to UnfriendClickListener and FriendListAddFriendBlockClickListener, which
 * reach back through this listener for the row's UserCard and view holder.
 */
package app.feed;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.model.UserCard;
import com.beltaro.sid.sayitdoc.R;

class ModalSheetClickListener implements View.OnClickListener {
    final FriendListFragment.FriendAdapter holder;
    final FriendListFragment.FriendAdapter.FriendViewHolder viewHolder;
    final UserCard post;
    final int position;

    ModalSheetClickListener(FriendListFragment.FriendAdapter holder, FriendListFragment.FriendAdapter.FriendViewHolder viewHolder, UserCard post, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.post = post;
        this.position = position;
    }

    public void onClick(View view) {
        View modalbottomSheet = this.holder.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        // Each click replaces the fragment's refreshLayout with a new dialog, so later code using
        // that field acts on the most recently opened sheet.
        this.holder.fragment.refreshLayout = new BottomSheetDialog(this.holder.fragment.getActivity());

        this.holder.fragment.refreshLayout.setContentView(modalbottomSheet);
        this.holder.fragment.refreshLayout.setCanceledOnTouchOutside(false);

        this.holder.fragment.secondButton = (Button) modalbottomSheet.findViewById(R.id.btnBlock);
        this.holder.fragment.containerLayout = (LinearLayout) modalbottomSheet.findViewById(R.id.llConfirm);
        this.holder.fragment.containerLayout.setVisibility(View.GONE);

        this.holder.fragment.firstButton = (Button) modalbottomSheet.findViewById(R.id.btnUnfriend);
        this.holder.fragment.firstButton.setText("Send Friend Request");

        this.holder.fragment.emptyImage = (ImageView) modalbottomSheet.findViewById(R.id.ivreqest);
        this.holder.fragment.emptyImage.setImageResource(R.drawable.ic_sent_request);

        // Touching outside does not close the sheet, but being cancelable still lets the back
        // button cancel it.
        this.holder.fragment.refreshLayout.setCancelable(true);
        this.holder.fragment.firstButton.setOnClickListener(new UnfriendClickListener(this));
        this.holder.fragment.secondButton.setOnClickListener(new FriendListAddFriendBlockClickListener(this));

        this.holder.fragment.refreshLayout.show();
    }
}

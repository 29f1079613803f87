/*
 * Opens a bottom sheet of actions for the friend-request row at position in FriendsFragment.items.
 * The dialog and its views are stored in that fragment's fields, replacing any earlier sheet's.
 * btnUnfriend becomes "Cancel Friend Request" and leads to FriendRequestCancelClick, while
 * btnBlock leads to a block confirmation.
 */
package app.business.ui;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;

class CancelRequestMenuListener implements View.OnClickListener {

    final int position;
    final FriendsFragment.FriendsAdapter outer;

    CancelRequestMenuListener(FriendsFragment.FriendsAdapter friendsAdapter, int position) {

        this.outer = friendsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        View bottomSheet = outer.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);

        outer.fragment.refreshLayout = new BottomSheetDialog(outer.fragment.getActivity());

        outer.fragment.refreshLayout.setContentView(bottomSheet);

        // Outside touches don't close the sheet, but setCancelable(true) below still lets the back
        // key dismiss it.
        outer.fragment.refreshLayout.setCanceledOnTouchOutside(false);


        outer.fragment.tabPendingButton = (Button) bottomSheet.findViewById(R.id.btnBlock);

        outer.fragment.tabAllButton = (Button) bottomSheet.findViewById(R.id.btnUnfriend);

        outer.fragment.emptyLayout = (LinearLayout) bottomSheet.findViewById(R.id.llConfirm);

        outer.fragment.emptyLayout.setVisibility(View.GONE);

        outer.fragment.tabAllButton.setText("Cancel Friend Request");

        outer.fragment.refreshLayout.setCancelable(true);

        outer.fragment.tabAllButton.setOnClickListener(new FriendRequestCancelClick(this));


        outer.fragment.tabPendingButton.setOnClickListener(new RequestBlockMenuListener(this));

        outer.fragment.refreshLayout.show();

    }
}

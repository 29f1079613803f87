/*
 * Builds and shows a bottom-sheet dialog of options for one row of the EmployeesFragment list.
 * Each click inflates modal_bottomsheet and stores the new dialog, its two buttons and its confirm
 * layout in fields of the fragment. Storing them there replaces those from any earlier sheet. It
 * hides the confirm layout and relabels the first button. It wires the first button to
 * UnfriendClickListener and the second to EmployeesSentRequestBlockClickListener, passing each
 * this listener so they can reach the adapter and the row position.
 */
package app.business.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;

class FriendOptionsClickListener implements View.OnClickListener {
    final EmployeesFragment.EmployeeAdapter adapter;
    final int position;

    FriendOptionsClickListener(EmployeesFragment.EmployeeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        View layout = adapter.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        adapter.fragment.refreshLayout = new android.support.design.widget.BottomSheetDialog(adapter.fragment.getActivity());
        adapter.fragment.refreshLayout.setContentView(layout);
        adapter.fragment.refreshLayout.setCanceledOnTouchOutside(false);

        adapter.fragment.secondButton = (Button) layout.findViewById(R.id.btnBlock);
        adapter.fragment.firstButton = (Button) layout.findViewById(R.id.btnUnfriend);
        adapter.fragment.emptyLayout = (LinearLayout) layout.findViewById(R.id.llConfirm);

        adapter.fragment.emptyLayout.setVisibility(View.GONE);
        adapter.fragment.firstButton.setText("Cancel Friend Request");
        adapter.fragment.refreshLayout.setCancelable(true);

        adapter.fragment.firstButton.setOnClickListener(new UnfriendClickListener(this));
        adapter.fragment.secondButton.setOnClickListener(new EmployeesSentRequestBlockClickListener(this));
        adapter.fragment.refreshLayout.show();
    }
}

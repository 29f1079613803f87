/*
 * Opens a bottom sheet of actions for the employee row at position. It stores the dialog and its
 * views in EmployeesFragment fields, replacing any earlier sheet's. btnUnfriend is relabelled
 * "Friend Request Sent", shows the sent-request icon and leads to UnfriendActionListener. btnBlock
 * leads to ProfileBlockMenuListener for a confirmed block.
 */
package app.business.ui;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;

class SentRequestMenuListener implements View.OnClickListener {

    final int position;
    final EmployeesFragment.EmployeeAdapter outer;

    SentRequestMenuListener(EmployeesFragment.EmployeeAdapter employeesAdapter, int position) {
        this.outer = employeesAdapter;

        this.position = position;
    }

    @Override
    public void onClick(View view) {


        View bottomSheet = outer.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);

        outer.fragment.refreshLayout = new BottomSheetDialog(outer.fragment.getActivity());

        outer.fragment.refreshLayout.setContentView(bottomSheet);

        // Outside touches don't close the sheet, though setCancelable(true) below still lets the
        // back key dismiss it.
        outer.fragment.refreshLayout.setCanceledOnTouchOutside(false);

        outer.fragment.secondButton = (Button) bottomSheet.findViewById(R.id.btnBlock);

        outer.fragment.emptyLayout = (LinearLayout) bottomSheet.findViewById(R.id.llConfirm);

        // The confirmation area starts hidden.
        outer.fragment.emptyLayout.setVisibility(View.GONE);

        outer.fragment.firstButton = (Button) bottomSheet.findViewById(R.id.btnUnfriend);

        outer.fragment.firstButton.setText("Friend Request Sent");

        outer.fragment.emptyImage = (ImageView) bottomSheet.findViewById(R.id.ivreqest);

        outer.fragment.emptyImage.setImageResource(R.drawable.ic_sent_request);

        outer.fragment.refreshLayout.setCancelable(true);

        outer.fragment.firstButton.setOnClickListener(new UnfriendActionListener(this));

        outer.fragment.secondButton.setOnClickListener(new ProfileBlockMenuListener(this));

        outer.fragment.refreshLayout.show();

    }

}

/*
 * Builds and shows a bottom sheet of actions for one employee row, and stores the dialog and its
 * three buttons in fields of EmployeesFragment. Each button gets a listener that holds this
 * object, which keeps the adapter and row position that later handlers read.
 */
package app.business.ui;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;

import app.business.ui.EmployeesFragment.EmployeeAdapter;

import com.beltaro.sid.sayitdoc.R;

class BottomSheetShowListener implements View.OnClickListener {
    final EmployeeAdapter holder;
    final int position;

    BottomSheetShowListener(EmployeeAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        View view1 = holder.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
        EmployeesFragment fragment = holder.fragment;
        // Each tap makes a new dialog and overwrites the fragment's fields, so those fields refer
        // to the most recently opened sheet.
        fragment.refreshLayout = new BottomSheetDialog(fragment.getActivity());
        holder.fragment.refreshLayout.setContentView(view1);
        holder.fragment.refreshLayout.setCanceledOnTouchOutside(false);
        holder.fragment.secondButton = (Button) view1.findViewById(R.id.btnBlock);
        holder.fragment.firstButton = (Button) view1.findViewById(R.id.btnUnfriend);
        holder.fragment.thirdButton = (Button) view1.findViewById(R.id.btnConfirm);
        // Only the btnUnfriend button is relabelled; the other two keep their layout text.
        holder.fragment.firstButton.setText("Delete Request");
        holder.fragment.refreshLayout.setCancelable(true);
        holder.fragment.thirdButton.setOnClickListener(new ListUnfriendClickListener(this));
        holder.fragment.firstButton.setOnClickListener(new ListBlockClickListener(this));
        holder.fragment.secondButton.setOnClickListener(new BlockDialogShowListener(this));
        holder.fragment.refreshLayout.show();
    }
}

/*
 * Opens the options bottom sheet for one friend row. It keeps the adapter and the row position,
 * and each tap builds a new BottomSheetDialog. The dialog, its Unfriend and Block buttons and the
 * confirm layout are stored in fields of the fragment, where later listeners read them. The
 * Unfriend button gets an ItemActionClickListener and the Block button a BlockClickListener, and
 * both receive this listener so they can find the fragment and the position.
 */
package app.business.ui;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltaro.sid.sayitdoc.R;

class BottomSheetOpenListener implements View.OnClickListener {
  final EmployeesFragment.EmployeeAdapter holder;
  /**
   * Fixed when the listener is created. Later lookups use whatever entry sits at this index when
   * the sheet is used.
   */
  final int position;

  BottomSheetOpenListener(EmployeesFragment.EmployeeAdapter holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    View sheetView = this.holder.fragment.getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);
    EmployeesFragment employeesFragment = this.holder.fragment;
    // Each tap replaces the fragment's stored dialog and views, so those fields refer to the most
    // recent sheet.
    employeesFragment.refreshLayout = new BottomSheetDialog(employeesFragment.getActivity());
    this.holder.fragment.refreshLayout.setContentView(sheetView);
    // A touch outside does not close the sheet, but back still cancels it because setCancelable is
    // true below.
    this.holder.fragment.refreshLayout.setCanceledOnTouchOutside(false);
    this.holder.fragment.secondButton = (Button)sheetView.findViewById(R.id.btnBlock);
    this.holder.fragment.firstButton = (Button)sheetView.findViewById(R.id.btnUnfriend);
    // The confirm section is hidden every time a sheet opens.
    this.holder.fragment.emptyLayout = (LinearLayout)sheetView.findViewById(R.id.llConfirm);
    this.holder.fragment.emptyLayout.setVisibility(View.GONE);
    this.holder.fragment.refreshLayout.setCancelable(true);
    this.holder.fragment.firstButton.setOnClickListener(new ItemActionClickListener(this));
    this.holder.fragment.secondButton.setOnClickListener(new BlockClickListener(this));
    this.holder.fragment.refreshLayout.show();
  }
}

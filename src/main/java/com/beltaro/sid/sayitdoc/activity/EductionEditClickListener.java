/*
 * Opens EductionEditActivity for one education row, copying that row's college, degree name, start
 * and end years, address and id into intent extras.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class EductionEditClickListener implements View.OnClickListener {
  final EductionListActivity.EducationAdapter adapter;
  final int position;

  EductionEditClickListener(EductionListActivity.EducationAdapter educationAdapter, int position) {
    this.adapter = educationAdapter;
    this.position = position;
  }

  @Override public void onClick(View v) {

    Intent intent = new Intent(adapter.activity, EductionEditActivity.class);
    // Each extra looks the entry up again at the position captured when the listener was built, so
    // the values come from the list as it stands at click time. These key strings must match the
    // ones the edit screen reads.
    intent.putExtra("eduction_college", adapter.activity.adapterItems.get(position).getCollege());
    intent.putExtra("degree", adapter.activity.adapterItems.get(position).getGraName());
    intent.putExtra("from_year", adapter.activity.adapterItems.get(position).getStart());
    intent.putExtra("to_year", adapter.activity.adapterItems.get(position).getEnd());
    intent.putExtra("address", adapter.activity.adapterItems.get(position).getAddress());
    intent.putExtra("eduction_id", adapter.activity.adapterItems.get(position).getGraId());

    adapter.activity.startActivity(intent);
  }
}

/*
 * Opens PrivatePracticeEditActivity for one practice row. It passes the clinic name, country,
 * state, city, address, website, description and id as intent extras.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class PrivatePracticeEditClickListener implements View.OnClickListener {
  final int position;
  final PrivatePracticeListActivity.PrivatePracticeAdapter adapter;

  PrivatePracticeEditClickListener(
      PrivatePracticeListActivity.PrivatePracticeAdapter privatePracticeAdapter, int position) {
    this.adapter = privatePracticeAdapter;
    this.position = position;
  }

  @Override public void onClick(View v) {

    Intent intent = new Intent(adapter.activity, PrivatePracticeEditActivity.class);
    // Each extra re-reads practices at the position captured when the listener was built, so the
    // values reflect the list at click time. The keys must match those the edit screen reads, and
    // an empty or shrunken list would fail on this lookup.
    intent.putExtra("private_clinic_name", adapter.activity.practices.get(position).getClinic());
    intent.putExtra("private_country", adapter.activity.practices.get(position).getCountry());
    intent.putExtra("private_state", adapter.activity.practices.get(position).getState());
    intent.putExtra("private_city", adapter.activity.practices.get(position).getCity());
    intent.putExtra("private_address", adapter.activity.practices.get(position).getAddress());
    intent.putExtra("private_website", adapter.activity.practices.get(position).getWebsite());
    intent.putExtra("private_description", adapter.activity.practices.get(position).getDescription());
    intent.putExtra("private_id", adapter.activity.practices.get(position).getPpdId());

    adapter.activity.startActivity(intent);
  }
}

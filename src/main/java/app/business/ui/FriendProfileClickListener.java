/*
 * Starts MyProfileActivity for the tapped friend, passing the access key as "send_accesskey" and
 * the name as "tolbar_name" from the fragment's friends list.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class FriendProfileClickListener implements View.OnClickListener {
  final EmployeesFragment.EmployeeAdapter holder;
  final int position;

  /**
   * Stores the adapter and the index. The lookup waits until the tap, so the entry is whichever
   * one holds that index at that moment.
   */
  FriendProfileClickListener(final EmployeesFragment.EmployeeAdapter holder, final int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this.holder.fragment.getActivity(), MyProfileActivity.class);
    intent.putExtra("send_accesskey", this.holder.fragment.friends.get(this.position).getSendAccessKey());
    intent.putExtra("tolbar_name", this.holder.fragment.friends.get(this.position).getName());
    this.holder.fragment.startActivity(intent);
  }
}

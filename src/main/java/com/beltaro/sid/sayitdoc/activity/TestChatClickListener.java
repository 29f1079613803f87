/*
 * Starts a chat on the TestCaht activity by calling its startChat method whenever the attached
 * view is clicked.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

class TestChatClickListener implements View.OnClickListener {
  final TestCaht activity;

  TestChatClickListener(TestCaht testCaht) {
    activity = testCaht;
  }

  @Override public void onClick(View view) {
    activity.startChat();
  }
}

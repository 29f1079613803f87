/*
 * Click handler that opens PollsActivity from MainActivity, passing the stored access key, or an
 * empty string if none is saved, as the send_accesskey extra.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class MainPollsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainPollsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, PollsActivity.class).putExtra("send_accesskey", this.activity.prefs.getString("access_key", "")));
    }
}

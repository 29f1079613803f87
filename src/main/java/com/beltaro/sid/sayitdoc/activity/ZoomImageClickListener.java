package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class ZoomImageClickListener implements View.OnClickListener {


    final ActivityProfileCallback host;

    ZoomImageClickListener(ActivityProfileCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Always opens the first cover in userList under the "link" extra. An empty list throws
        // IndexOutOfBoundsException on click.
        this.host.activity.startActivity(
                new Intent(this.host.activity, ZoomImageActivity.class)
                        .putExtra("link", this.host.activity.userList.get(0).getCover())
        );
    }
}

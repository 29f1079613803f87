/*
 * Opens MyProfileActivity with the access key kept in the fragment's prefs under "access_key",
 * sent as "send_accesskey". If no key is stored, an empty string is sent.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.MyProfileActivity;

class OpenOwnProfileListener implements View.OnClickListener {

    final MenuFragment menuFragment;

    OpenOwnProfileListener(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View v) {
        menuFragment.startActivity(new Intent(menuFragment.getContext(),
                MyProfileActivity.class)
                .putExtra("send_accesskey", menuFragment.prefs.getString("access_key", "")));
    }
}

/*
 * Opens a popup menu anchored to the activity's menuButton on each click, inflating
 * comeent_delete_menu. This listener and the popup are passed to PostMenuItemClickListener, and a
 * new popup is built every time.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;
import android.widget.PopupMenu;

import com.beltaro.sid.sayitdoc.R;

class SeeAllPostMenuClickListener implements View.OnClickListener {
    final SeeAllPostLoadCallback loadCallback;

    SeeAllPostMenuClickListener(SeeAllPostLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(loadCallback.activity, loadCallback.activity.menuButton);
        popupMenu.getMenuInflater().inflate(R.menu.comeent_delete_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PostMenuItemClickListener(this, popupMenu));
        popupMenu.show();
    }
}

// Stand-in for com.roughike.bottombar.BottomBarTab (BottomBar library; no support-library build is
// served). Written from the app's callers only: one tab of a BottomBar, with its badge count.
package com.roughike.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon over a title, with a badge that shows a count above zero.
 */
public class BottomBarTab extends LinearLayout {
    private final TextView badge;

    BottomBarTab(Context context, int id, int icon, String title) {
        super(context);
        setId(id);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView iconView = new ImageView(context);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        addView(iconView);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        addView(titleView);
        badge = new TextView(context);
        badge.setVisibility(GONE);
        addView(badge);
        setAlpha(0.6f);
    }

    /**
     * The selected tab is drawn opaque, the others faded.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 1f : 0.6f);
    }

    /**
     * The badge stays visible on the selected tab here, while the BottomBar library by default
     * hides the badge of the active tab.
     */
    public void setBadgeCount(int count) {
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}

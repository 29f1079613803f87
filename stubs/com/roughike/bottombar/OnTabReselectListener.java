// Stand-in for com.roughike.bottombar.OnTabReselectListener (BottomBar library; no support-library
// build is served). Written from the app's callers only.
package com.roughike.bottombar;

/**
 * Told the id of the selected tab when it is tapped again.
 */
public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}

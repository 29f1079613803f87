// Stand-in for com.roughike.bottombar.OnTabSelectListener (BottomBar library; no support-library
// build is served). Written from the app's callers only.
package com.roughike.bottombar;

/**
 * Told the id of a tab when it becomes the selected one.
 */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}

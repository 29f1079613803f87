// Stand-in for com.robertlevonyan.views.chip.OnCloseClickListener (MaterialChipView library; no
// support-library build is served). Written from the app's callers only.
package com.robertlevonyan.views.chip;

import android.view.View;

/**
 * Told when the close button of a Chip is tapped.
 */
public interface OnCloseClickListener {
    void onCloseClick(View v);
}

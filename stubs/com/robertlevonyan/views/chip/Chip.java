// Stand-in for com.robertlevonyan.views.chip.Chip (MaterialChipView library; no support-library
// build is served). Written from the app's callers only: a text with a close button.
package com.robertlevonyan.views.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows its text followed by a close button; a tap on the button tells the OnCloseClickListener.
 */
public class Chip extends LinearLayout {
    private final TextView text;
    private final ImageView close;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        text = new TextView(context);
        addView(text);
        close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(close);
    }

    public void setChipText(String chipText) {
        text.setText(chipText);
    }

    public void setOnCloseClickListener(final OnCloseClickListener listener) {
        close.setOnClickListener(v -> listener.onCloseClick(v));
    }
}

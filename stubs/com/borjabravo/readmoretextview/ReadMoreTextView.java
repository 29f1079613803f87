// Stand-in for com.borjabravo.readmoretextview.ReadMoreTextView (ReadMoreTextView library; no
// support-library build is served). Written from the app's callers, which use it as a TextView.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain TextView: it shows the whole text.
 */
public class ReadMoreTextView extends TextView {
    /**
     * Trim attributes are ignored; the library collapses long text.
     */
    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for com.jsibbold.zoomage.ZoomageView (Zoomage library; the served 1.3.1 is built on
// AndroidX, so it is no ImageView beside the support library). Written from the app's callers,
// which load an image into it.
package com.jsibbold.zoomage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A plain ImageView: it shows the image without pinch zoom.
 */
public class ZoomageView extends ImageView {
    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

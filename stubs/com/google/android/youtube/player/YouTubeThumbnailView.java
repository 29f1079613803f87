// Stand-in for com.google.android.youtube.player.YouTubeThumbnailView (YouTube Android Player
// API; no registry serves it). Written from the app's callers only. The YouTube service is not
// rebuilt: initialize always succeeds, and the loader (built on the project's abstract loader
// com.google.android.youtube.player.a.a_2) shows a plain placeholder picture for any video.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows the thumbnail of a video.
 */
public class YouTubeThumbnailView extends ImageView {

    /**
     * Told when the view is ready, with the loader to give videos to.
     */
    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands the listener a new loader for this view, at once.
     */
    public void initialize(String developerKey, OnInitializedListener listener) {
        // Ignores developerKey and always succeeds; the library binds to the YouTube service and
        // may report failure.
        listener.onInitializationSuccess(this, new PlaceholderLoader(this));
    }

    /**
     * Reports each video as loaded, from the main thread after the current work, so a listener set
     * just after setVideo is told.
     */
    private static final class PlaceholderLoader extends com.google.android.youtube.player.a.a_2 {
        private final Handler handler = new Handler(Looper.getMainLooper());

        PlaceholderLoader(YouTubeThumbnailView view) {
            super(view);
        }

        @Override
        public void b(final String videoId) {
            handler.post(() -> {
                // Same placeholder for any id, unlike the library's fetched thumbnail.
                Bitmap thumbnail = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
                thumbnail.eraseColor(Color.DKGRAY);
                a(thumbnail, videoId);
            });
        }

        @Override
        public void d() {
            handler.removeCallbacksAndMessages(null);
        }
    }
}

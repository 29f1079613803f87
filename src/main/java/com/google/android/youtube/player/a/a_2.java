package com.google.android.youtube.player.a;

import android.graphics.Bitmap;

import com.google.android.youtube.player.YouTubeThumbnailView;

import java.lang.ref.WeakReference;

/**
 * A base implementation of {@link com.google.android.youtube.player.YouTubeThumbnailLoader} that works with any implementation of
 * {@link com.google.android.youtube.player.YouTubeThumbnailLoader.OnThumbnailLoadedListener}.
 * <p>
 * Subclasses are responsible for retrieving the thumbnail for the given video
 * id and eventually calling {@link #a(Bitmap, String)} or {@link #c(String)}.
 * These methods notify the {@link com.google.android.youtube.player.YouTubeThumbnailLoader.OnThumbnailLoadedListener} (and, on success,
 * update the thumbnail view) as long as this loader is still active (i.e. not released).
 */
public abstract class a_2 implements com.google.android.youtube.player.YouTubeThumbnailLoader {

    private boolean c;
    private com.google.android.youtube.player.YouTubeThumbnailLoader.OnThumbnailLoadedListener b;
    private boolean d;
    /**
     * Held weakly so the loader does not keep the view alive. Once the view is collected, results
     * and errors are dropped.
     */
    private final WeakReference<YouTubeThumbnailView> a;

    public a_2(YouTubeThumbnailView view) {
        c_2.a(view);
        a = new WeakReference<YouTubeThumbnailView>(view);
    }

    /**
     * Guards the public calls: after release, setting a listener or loading throws
     * IllegalStateException.
     */
    private void e() {
        if (!b()) {
            throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
        }
    }

    /**
     * Releases any resources associated with this object. Called once, when this loader is
     * released.
     */
    public abstract void d();

    /**
     * Starts the request to retrieve the thumbnail for the given video.
     *
     * @param videoId the YouTube Video ID of the video to load the thumbnail for
     */
    public abstract void b(String videoId);

    @Override
    public final void release() {
        // Release is idempotent: d becomes true first, so d() runs at most once.
        if (b()) {
            d = true;
            // The listener is cleared so nothing reaches it after release.
            b = null;
            d();
        }
    }

    @Override
    public final void setOnThumbnailLoadedListener(com.google.android.youtube.player.YouTubeThumbnailLoader.OnThumbnailLoadedListener listener) {
        e();
        b = listener;
    }

    /**
     * Subclasses may narrow this; n also requires its service.
     */
    protected boolean b() {
        return !d;
    }

    @Override
    public final void setVideo(String videoId) {
        e();
        c = false;
        b(videoId);
    }

    /**
     * Reported only while active, with a listener set and the view still alive. Null or
     * unrecognised reasons map to UNKNOWN.
     */
    public final void c(String errorReason) {
        YouTubeThumbnailView view = a.get();
        if (b() && b != null && view != null) {
            com.google.android.youtube.player.YouTubeThumbnailLoader.ErrorReason reason;
            try {
                reason = com.google.android.youtube.player.YouTubeThumbnailLoader.ErrorReason.valueOf(errorReason);
            } catch (IllegalArgumentException e) {
                reason = com.google.android.youtube.player.YouTubeThumbnailLoader.ErrorReason.UNKNOWN;
            } catch (NullPointerException e) {
                reason = com.google.android.youtube.player.YouTubeThumbnailLoader.ErrorReason.UNKNOWN;
            }
            b.onThumbnailError(view, reason);
        }
    }

    /**
     * The bitmap is set even without a listener. The listener is told only afterwards.
     */
    public final void a(Bitmap thumbnail, String videoId) {
        YouTubeThumbnailView view = a.get();
        if (b() && view != null) {
            view.setImageBitmap(thumbnail);
            if (b != null) {
                b.onThumbnailLoaded(view, videoId);
            }
        }
    }

    /**
     * Warns and releases if the loader is still active; does nothing once released.
     */
    public final void c() {
        if (b()) {
            r.a(
                    "The finalize() method for a YouTubeThumbnailLoader has work to do. You should have called release().");
            release();
        }
    }
}

/*
 * Loads thumbnails through the service. The constructor registers a callback with the connection
 * client and keeps the object it returns in g. b(videoId) forwards each request to g, and the
 * callback posts results to the main thread. d() clears g and f, which also makes b() report the
 * loader as released.
 */
package com.google.android.youtube.player.a;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Implementation of {@link com.google.android.youtube.player.a.a_2} that uses the service
 * connection to load the thumbnail. Results are posted to the main thread.
 */
public final class n extends com.google.android.youtube.player.a.a_2 {
    boolean h;
    boolean i;
    private final Handler e;
    private e_2 f;
    private i g;

    public n(e_2 connectionClient, YouTubeThumbnailView view) {
        super(view);
        c_2.a(connectionClient, "connectionClient cannot be null");
        this.f = connectionClient;
        this.g = connectionClient.a(new a_2());
        // Binder callbacks arrive on a binder thread; posting through this main-looper Handler
        // moves the results onto the UI thread.
        this.e = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void b(String videoId) {
        try {
            g.a(videoId);
        } catch (RemoteException e) {
            // A remote failure reaches setVideo callers as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected final boolean b() {
        return super.b() && g != null;
    }

    @Override
    public final void d() {
        try {
            g.a();
        } catch (RemoteException e) {
            // it is being released anyway
        }
        f.a();
        g = null;
        f = null;
    }

    final class a_2 extends h.a_2 {

        @Override
        public final void a(Bitmap thumbnail, String videoId, boolean success, boolean roundedCorners) {
            n.this.e.post(new l(this, success, roundedCorners, thumbnail, videoId));
        }

        @Override
        public final void a(String error, boolean success, boolean roundedCorners) {
            n.this.e.post(new m(this, success, roundedCorners, error));
        }

    }

}

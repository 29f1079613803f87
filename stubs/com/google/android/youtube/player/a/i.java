// Stand-in for the YouTube Android Player API's thumbnail service binder interface, under the
// obfuscated name that the project's own files in this package use (j, n, e_2). The YouTube
// service is not rebuilt: only a service object in this process can be found, none remote.
package com.google.android.youtube.player.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The service side of a thumbnail loader.
 */
public interface i extends IInterface {

    abstract class a_2 extends Binder implements i {
        private static final String DESCRIPTOR = "com.google.android.youtube.player.a.i";

        /**
         * @return the service object behind this binder if it lives in this process, else null
         */
        public static i a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof i ? (i) local : null;
        }
    }

    /**
     * Requests the thumbnail of a video.
     */
    void a(String videoId) throws RemoteException;

    /**
     * Releases the loader.
     */
    void a() throws RemoteException;
}

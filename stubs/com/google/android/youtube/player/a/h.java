// Stand-in for the YouTube Android Player API's thumbnail callback binder interface, under the
// obfuscated name that the project's own files in this package use (j, n, e_2). The YouTube
// service is not rebuilt: nothing calls it back here.
package com.google.android.youtube.player.a;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told by the service the outcome of a thumbnail request.
 */
public interface h extends IInterface {

    /**
     * Local implementation, which n's callback extends.
     */
    abstract class a_2 extends Binder implements h {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    void a(Bitmap thumbnail, String videoId, boolean success, boolean roundedCorners) throws RemoteException;

    void a(String error, boolean success, boolean roundedCorners) throws RemoteException;
}

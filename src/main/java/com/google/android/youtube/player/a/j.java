/*
 * Declares the binder contract for the remote service named by the IYouTubeService descriptor and
 * supplies the client-side plumbing for it. a_2.a turns a raw IBinder into a j: it returns the
 * in-process object when one exists and otherwise wraps the binder in a_3. a_3 marshals each call
 * into a Parcel transaction and reads the result back from the reply.
 */
package com.google.android.youtube.player.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the YouTube service.
 */
public interface j extends IInterface
{
    public abstract static class a_2 extends Binder implements j
    {
        private static final class a_3
            implements j
        {

            @Override
            public final i a(h callback)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                i service;
                try
                {
                    // The token must match the descriptor that the remote side checks before it
                    // runs the transaction.
                    data.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
                    IBinder callbackBinder;
                    if (callback != null)
                        callbackBinder = callback.asBinder();
                    else
                        callbackBinder = null;
                    data.writeStrongBinder(callbackBinder);
                    // Transaction code 2 selects this method on the remote side; flag 0 makes the
                    // call synchronous, so reply is filled when transact returns.
                    a.transact(2, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result is read.
                    reply.readException();
                    service = i.a_2.a(reply.readStrongBinder());
                }
                finally
                {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return service;
            }

            @Override
            public final void a(boolean enabled)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
                    byte value;
                    if (enabled)
                        value = 1;
                    else
                        value = 0;
                    // The boolean travels as an int, 1 for true and 0 for false, under transaction
                    // code 3.
                    data.writeInt(value);
                    a.transact(3, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder()
            {
                return a;
            }

            private IBinder a;

            a_3(IBinder binder)
            {
                a = binder;
            }
        }


        public static j a(IBinder binder)
        {
            if (binder == null)
                return null;
            // A binder from the same process answers with its own object, so calls skip parceling;
            // a remote binder returns null here and is wrapped in the a_3 proxy instead.
            IInterface local = binder.queryLocalInterface("com.google.android.youtube.player.internal.IYouTubeService");
            if (local != null && local instanceof j)
                return (j) local;
            return new a_3(binder);
        }

    }


    /**
     * Sends the callback to the service and returns the resulting {@link i}.
     *
     * @param callback callback passed to the service
     */
    public abstract i a(h callback)
        throws RemoteException;

    public abstract void a(boolean enabled)
        throws RemoteException;
}

package com.google.android.youtube.player.a;

/**
 * Connection from a client to the YouTube service, with its callback interfaces.
 */
public interface q
{
    static interface a_2
    {
        void a();

        void b();
    }

    /**
     * Receives the outcome of a connection attempt as a connection result.
     */
    static interface b_2
    {
        void a(com.google.android.youtube.player.b_2 connectionResult);
    }

    void a();

    void b();

}

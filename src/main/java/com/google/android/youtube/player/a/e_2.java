package com.google.android.youtube.player.a;

/**
 * Client connection to the YouTube service.
 */
public interface e_2 extends q
{
    /**
     * @param serviceCallback callback that the returned service reports back to
     */
    i a(h serviceCallback);
}

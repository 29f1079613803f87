package com.google.android.youtube.player.a;

import android.util.Log;

/**
 * Used for logging messages.
 */
public final class r
{
    public static void a(String message, Object... args)
    {
        Log.w("YouTubeAndroidPlayerAPI", String.format(message, args));
    }
}

// Stand-in for a helper of the YouTube Android Player API's internals, under the obfuscated name
// that the project's own files in this package use (a_2, n): null checks on arguments.
package com.google.android.youtube.player.a;

public final class c_2 {

    private c_2() {
    }

    /**
     * @throws NullPointerException if reference is null
     */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * @throws NullPointerException with the message if reference is null
     */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}

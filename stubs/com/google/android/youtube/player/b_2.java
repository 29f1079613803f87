// Stand-in for the YouTube Android Player API's connection result, which the project's own
// com.google.android.youtube.player.a.q uses under this obfuscated name (no mapping to a real name
// is known). Nothing creates one: the stand-in connects to no YouTube service.
package com.google.android.youtube.player;

/**
 * The outcome of a connection to the YouTube service.
 */
public final class b_2 {
}

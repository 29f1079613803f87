// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android
// Player API; no registry serves it). The app only takes it as a parameter of
// onInitializationFailure, which the stand-in YouTubeThumbnailView never calls.
package com.google.android.youtube.player;

/**
 * Why an initialization failed.
 */
public enum YouTubeInitializationResult {
}

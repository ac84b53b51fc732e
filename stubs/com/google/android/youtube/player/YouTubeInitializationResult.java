// Stand-in for YouTubeInitializationResult of the YouTube Android Player API (not served): why a player could
// not start. The stand-in player has no YouTube service to bind, so it always answers SERVICE_MISSING.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}

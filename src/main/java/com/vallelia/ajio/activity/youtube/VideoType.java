/*
 * Selects the playback path in VideoPlayerActivity; OTHER matches neither player.
 */
package com.vallelia.ajio.activity.youtube;

public enum  VideoType {
    YOUTUBE, VIMEO, OTHER;
}

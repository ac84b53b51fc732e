/*
 * Controls a video item's playback and thumbnail visibility.
 */
package com.vallelia.ajio.plp.delegates

public interface VideoPlayControl {
    public fun pauseVideo()
    public fun playVideo()
    public fun hideThumbnail()
    public fun showThumbnail()
}
